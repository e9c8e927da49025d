/*
 * Checks the bytes that MultipartBody and ParamsFormEncodedBody write. Multipart output is
 * boundary-delimited form parts, each with its own content length. Form output is URL-encoded
 * params, with null values dropped and a nested map sent as its JSON text. It also checks that a
 * value of an unsupported type is refused.
 */
package com.facebook.crudolib.netfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.facebook.crudolib.params.ParamsCollectionMap;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class MultipartBodyTest {

  @Test
  public void writesBoundaryDelimitedFormParts() throws Exception {
    MultipartBody body =
        new MultipartBody.Builder()
            .boundary("B")
            .addPart(MultipartBody.Part.createFormData("a", "1"))
            .addPart(MultipartBody.Part.createFormData("b", "x\u00e9"))
            .build();
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    body.writeTo(out);

    // Content-Length counts UTF-8 bytes, not chars: x is one byte and é two, giving 3.
    assertEquals(
        "--B\r\nContent-Disposition: form-data; name=\"a\"\r\nContent-Length: 1\r\n\r\n1\r\n"
            + "--B\r\nContent-Disposition: form-data; name=\"b\"\r\nContent-Length: 3\r\n\r\nx\u00e9\r\n"
            + "--B--\r\n",
        out.toString("UTF-8"));
    assertEquals("multipart/mixed; boundary=B", body.contentType());
  }

  @Test
  public void formBodyEncodesParamsAndNestedMaps() throws Exception {
    ParamsCollectionMap params = new ParamsCollectionMap().put("a", "1 2").put("skip", null);
    params.put("m", new ParamsCollectionMap().put("k", 3));
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    new ParamsFormEncodedBody(params).writeTo(out);

    // The space becomes +, skip is dropped for its null value, and m's map is written as {"k":3}
    // and then percent-encoded.
    assertEquals("a=1+2&m=%7B%22k%22%3A3%7D", out.toString("US-ASCII"));
  }

  @Test
  public void unknownValueTypeIsRefused() {
    try {
      MultipartEncoder.encodeSingleParam("k", new Object());
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }
}
