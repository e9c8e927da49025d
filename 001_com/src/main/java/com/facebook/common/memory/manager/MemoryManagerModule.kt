/*
 * Exposes the application-scoped MemoryManager as the default MemoryTrimmableRegistry, so
 * trimmables registered through the registry are the ones MemoryManager trims.
 */
package com.facebook.common.memory.manager

import android.app.Application
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.`UL$id`

@InjectorModule
object MemoryManagerModule {
    @ProviderMethod(asDefault = true)
    @ScopedOn(Application::class)
    @JvmStatic
    fun provideMemoryTrimmableRegistry(): MemoryTrimmableRegistry {
        return ApplicationScope.getEager(`UL$id`._UL__ULSEP_com_facebook_common_memory_manager_MemoryManager_ULSEP_BINDING_ID) as MemoryManager
    }
}
