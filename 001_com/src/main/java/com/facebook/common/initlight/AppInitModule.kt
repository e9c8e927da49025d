/*
 * Declares injectable sets of INeedInit and IPostNeedInit implementations and provides the
 * AppInitLock.
 */
@file:InjectorModule

package com.facebook.common.initlight

import android.app.Application
import com.facebook.inject.DeclareMultiBinding
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.IGNORED

@DeclareMultiBinding
fun iNeedInits(): Set<INeedInit> {
  return IGNORED()
}

@DeclareMultiBinding
fun iNeedPostInits(): Set<IPostNeedInit> {
  return IGNORED()
}

/**
 * Scoped on Application, so code within that scope shares one lock instance instead of a new one
 * per injection.
 */
@ScopedOn(Application::class)
@ProviderMethod
fun provideAppInitLock(): AppInitLock {
  return AppInitLock()
}
