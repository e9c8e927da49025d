/*
 * An empty injector module built on AbstractLibraryModule, declaring no members.
 */
package com.facebook.auth.viewercontext;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class ViewercontextModule_b3505b0c extends AbstractLibraryModule {
}
