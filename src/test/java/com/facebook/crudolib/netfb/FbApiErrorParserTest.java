/*
 * Checks which JSON error shapes FbApiErrorParser turns into an FbApiException and which code it
 * reports. It also checks that a top-level array is refused as invalid JSON.
 */
package com.facebook.crudolib.netfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FbApiErrorParserTest {

  /**
   * Returns the API error code of the thrown FbApiException, or -1 when the body raises none; any
   * other exception propagates.
   */
  private static int codeOf(String json) throws Exception {
    try {
      FbApiErrorParser.parseAndThrowIfApiError(json);
    } catch (FbApiException e) {
      return e.getApiErrorCode();
    }
    return -1;
  }

  @Test
  public void readsEachErrorForm() throws Exception {
    assertEquals(2, codeOf("{\"error_code\":2,\"error_msg\":\"m\"}"));
    assertEquals(5, codeOf("{\"error\":5}"));
    assertEquals(-1, codeOf("{}"));
    // The nested error object yields its code field, 4, even with error_data alongside.
    assertEquals(
        4, codeOf("{\"error\":{\"message\":\"m\",\"code\":4,\"error_data\":{\"wait\":1e3}}}"));
  }

  @Test
  public void nonObjectIsInvalidJson() throws Exception {
    try {
      FbApiErrorParser.parseAndThrowIfApiError("[]");
      fail();
    } catch (InvalidJsonException expected) {
    }
  }
}
