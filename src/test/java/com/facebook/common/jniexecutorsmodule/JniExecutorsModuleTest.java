/*
 * Checks that the AndroidAsyncExecutorFactory under the normal JNI executor factory binding hands
 * out the same instance as the shared normal ScheduledExecutorService binding. Both are fetched
 * eagerly from application scope after the application is stored in AppContext.
 */
package com.facebook.common.jniexecutorsmodule;

import static org.junit.Assert.assertSame;

import android.app.Application;
import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory;
import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JniExecutorsModuleTest {
  @Test
  public void normalJniExecutorFactoryRunsOnTheSharedNormalExecutor() {
    AppContext.set(RuntimeEnvironment.getApplication());
    AndroidAsyncExecutorFactory factory =
        ApplicationScope.getEager(
            UL$id
                ._UL__ULSEP_com_facebook_common_jniexecutors_AndroidAsyncExecutorFactory_ULSEP_com_facebook_common_jniexecutorsmodule_NormalJniExecutorFactory_ULSEP_BINDING_ID);
    // assertSame compares identity, so a factory that wrapped or rebuilt the shared executor would
    // fail here.
    assertSame(
        ApplicationScope.getEager(
            UL$id
                ._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID),
        factory.getExecutor());
  }
}
