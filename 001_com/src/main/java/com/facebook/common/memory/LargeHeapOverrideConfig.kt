/*
 * Writes a large-heap override into the private "large_heap_override_store" shared preferences, as
 * an enabled flag and a maximum memory class. init and onConfigChanged follow the same path: they
 * look up the ViewerContextManager, get or create a user session from it, and pass that session to
 * updateSharedPrefs. Messenger builds listen on the Messenger memory config and always store a
 * fixed class. Other products listen on the android_memory config and read the class from it.
 */
package com.facebook.common.memory

import android.content.Context
import com.facebook.auth.usersession.FbUserSession
import com.facebook.auth.usersession.manager.FbUserSessionManager
import com.facebook.auth.viewercontext.ViewerContextManager
import com.facebook.common.init.INeedInit
import com.facebook.config.application.Product
import com.facebook.kinject.ApplicationScope
import com.facebook.kinject.Ultralight
import com.facebook.mobileconfig.MobileConfigChangeListener
import com.facebook.mobileconfig.factory.MobileConfigOptions
import com.facebook.mobileconfig.factory.module.FbMetaConfig
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext

class LargeHeapOverrideConfig
@Inject
constructor() : MobileConfigChangeListener, INeedInit {
  // Runs when the config named by getConfigKey changes. The session is looked up again on every
  // call rather than cached, so the store is rewritten for the current viewer.
  override fun onConfigChanged(configKey: Int) {
    val viewerContextManager =
        Ultralight.getEager(
            `UL$id`._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID,
            AppContext.requireApplication()) as ViewerContextManager
    val session = FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager)
    updateSharedPrefs(session)
  }

  // The config id depends on the injected Product, so Messenger is keyed on a different config
  // than every other product.
  override fun getConfigKey(): Int {
    return if (isMessenger) {
      MC.android_messenger_memory.CONFIG_ID
    } else {
      MC.android_memory.CONFIG_ID
    }
  }

  override fun getSimpleName(): String {
    return "LargeHeapOverrideConfig"
  }

  // Writes the store once at startup, so it holds values even if no config change ever arrives.
  override fun init() {
    val viewerContextManager =
        Ultralight.getEager(
            `UL$id`._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID,
            AppContext.requireApplication()) as ViewerContextManager
    val session = FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager)
    updateSharedPrefs(session)
  }
  private val appContext: Context = AppContext.requireApplication()
  private val product: Product =
      ApplicationScope.getEager(
          `UL$id`._UL__ULSEP_com_facebook_config_application_Product_ULSEP_BINDING_ID) as Product

  // The enabled flag is always true. The Long config value is narrowed with toInt, so out-of-range
  // values wrap. commit writes synchronously and blocks the caller until the file is written.
  private fun updateSharedPrefs(session: FbUserSession) {
    val meta = FbMetaConfig.user(session)
    val maxMemoryClass =
        if (isMessenger) {
          64
        } else {
          meta
              .getLongWithOptions(
                  MC.android_memory.large_heap_override_max_memory_class,
                  MobileConfigOptions.GET_LATEST)
              .toInt()
        }
    appContext
        .getSharedPreferences("large_heap_override_store", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("large_heap_override_enabled", true)
        .putInt("large_heap_override_max_memory_class", maxMemoryClass)
        .commit()
  }

  // Compares against the product fetched once at construction, on every read.
  private val isMessenger: Boolean
    get() = product == Product.MESSENGER
}
