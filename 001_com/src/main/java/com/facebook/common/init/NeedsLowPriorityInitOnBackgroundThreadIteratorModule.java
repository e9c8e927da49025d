/*
 * Empty final class annotated as an injector module and a metagen module entry.
 */
package com.facebook.common.init;

import com.facebook.inject.InjectorModule;
import com.facebook.metagen.inject.AddToMetagenModule;

@InjectorModule
@AddToMetagenModule
public final class NeedsLowPriorityInitOnBackgroundThreadIteratorModule {}
