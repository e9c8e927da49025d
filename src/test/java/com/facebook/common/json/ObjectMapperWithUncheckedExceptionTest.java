/*
 * Checks that the injected ObjectMapperWithUncheckedException reads a JSON tree and writes a map
 * as compact JSON. It also checks that a parse failure becomes the unchecked
 * JsonParseRuntimeException.
 */
package com.facebook.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import com.facebook.inject.ApplicationScope;
import com.meta.common.appcontext.AppContext;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectMapperWithUncheckedExceptionTest {
  @Test
  public void readsAndWritesThroughTheSharedMapperAndFailsUnchecked() {
    AppContext.set(RuntimeEnvironment.getApplication());
    ObjectMapperWithUncheckedException mapper =
        ApplicationScope.getEager(ObjectMapperWithUncheckedException.class);

    // The tree's "a" field is the two-element array.
    assertEquals(2, mapper.readTree("{\"a\":[1,2]}").get("a").size());
    assertEquals("{\"k\":1}", mapper.writeValueAsString(Collections.singletonMap("k", 1)));
    // An unclosed object cannot parse, and the failure arrives without a checked exception to
    // catch.
    assertThrows(JsonParseRuntimeException.class, () -> mapper.readTree("{"));
  }
}
