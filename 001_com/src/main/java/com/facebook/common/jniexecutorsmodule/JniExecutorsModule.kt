package com.facebook.common.jniexecutorsmodule

import android.app.Application
import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.`UL$id`
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.JvmStatic

@InjectorModule
object JniExecutorsModule {

  /**
   * Constructs the default android async executor factory, backed by the shared normal executor.
   */
  @JvmStatic
  @ProviderMethod
  @ScopedOn(Application::class)
  @NormalJniExecutorFactory
  fun provideDefaultAndroidAsyncExecutorFactory(): AndroidAsyncExecutorFactory {
    // getEager resolves the shared normal executor when this provider runs. The factory wraps that
    // shared executor rather than owning threads of its own.
    val ses: ScheduledExecutorService =
    /*SharedNormalExecutor=*/ ApplicationScope.getEager(
            `UL$id`.`_UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID`,
        )
    return AndroidAsyncExecutorFactory(ses)
  }

  /**
   * Same as the default factory, but backed by the shared background executor. It is built once
   * per Application.
   */
  @JvmStatic
  @ProviderMethod
  @ScopedOn(Application::class)
  @BackgroundJniExecutorFactory
  fun provideBackgroundAndroidAsyncExecutorFactory(): AndroidAsyncExecutorFactory {
    val ses: ScheduledExecutorService =
    /*SharedBackgroundExecutor=*/ ApplicationScope.getEager(
            `UL$id`.`_UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID`,
        )
    return AndroidAsyncExecutorFactory(ses)
  }

  @JvmStatic
  @ProviderMethod
  @ScopedOn(Application::class)
  @UiThreadJniExecutorFactory
  fun provideUiAndroidAsyncExecutorFactory(): AndroidAsyncExecutorFactory {
    // The UI-thread binding is also a ScheduledExecutorService, so the same factory constructor
    // applies to all three qualifiers.
    val ses: ScheduledExecutorService =
    /*ForUiThread=*/ ApplicationScope.getEager(
            `UL$id`.`_UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID`,
        )
    return AndroidAsyncExecutorFactory(ses)
  }
}
