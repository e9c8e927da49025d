/*
 * Builds and streams a multipart HTTP request body. A Builder collects an optional boundary, an
 * optional content type and an ordered list of parts, and build() copies them into an immutable
 * body, filling in a random UUID boundary and "multipart/mixed" when either is unset. writeTo
 * emits each part as a delimiter line, its explicit headers, headers taken from its body, a blank
 * line, the body bytes and a CRLF, then a closing delimiter. release() forwards to every part body
 * that is Releasable.
 */
package com.facebook.crudolib.netfb;

import com.facebook.crudolib.net.FixedRequestBody;
import com.facebook.crudolib.net.Releasable;
import com.facebook.crudolib.netengine.HttpEngineRequestBody;
import com.facebook.crudolib.text.AsciiOutputStreamWriter;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

/** Encodes a list of Multipart parts into a single body. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class MultipartBody implements HttpEngineRequestBody, Releasable {
  public static final String CONTENT_TYPE_MIXED = "multipart/mixed";
  public static final String CONTENT_TYPE_FORM = "multipart/form-data";

  /** Building block. */
  public static class Part {

    /**
     * Flat list of alternating header names and values, or null for none; writeTo reads it in
     * pairs, so an odd size makes the last get(j + 1) throw.
     */
    @Nullable public final List<String> headers;
    public final HttpEngineRequestBody body;

    /** Creates a "form-data" part with Content-Disposition and no Content-Type. */
    public static Part createFormData(String name, String data) {
      return createFormData(name, null, FixedRequestBody.createWithoutContentType(data));
    }

    /** Creates a "form-data" part with Content-Disposition and the body's Content-Type. */
    public static Part createFormData(
        String name, @Nullable String filename, HttpEngineRequestBody body) {
      StringBuilder sb = new StringBuilder();
      sb.append("form-data");
      sb.append("; name=");
      // For name a"b with no filename the header value becomes form-data; name="a%22b".
      appendQuotedString(sb, name);
      if (filename != null) {
        sb.append("; filename=");
        appendQuotedString(sb, filename);
      }
      return create(Arrays.asList("Content-Disposition", sb.toString()), body);
    }

    public static Part create(List<String> headers, HttpEngineRequestBody body) {
      return new Part(headers, body);
    }

    private Part(@Nullable List<String> headers, HttpEngineRequestBody body) {
      this.headers = headers;
      this.body = body;
    }

    /**
     * Wraps key in double quotes and percent-escapes only the quote, CR and LF characters, so a
     * value can neither close the quoted string early nor break the header line; all other
     * characters are copied unchanged.
     */
    private static StringBuilder appendQuotedString(StringBuilder sb, String key) {
      sb.append('\"');
      for (int i = 0, len = key.length(); i < len; ++i) {
        char ch = key.charAt(i);
        switch (ch) {
          case '"':
            sb.append("%22");
            break;
          case '\r':
            sb.append("%0D");
            break;
          case '\n':
            sb.append("%0A");
            break;
          default:
            sb.append(ch);
            break;
        }
      }
      sb.append('\"');
      return sb;
    }
  }

  /** Builds a Multipart body of parts. */
  public static final class Builder {
    @Nullable private String boundary;
    @Nullable private String contentType;
    /**
     * Parts are written in the order they were added.
     */
    private final ArrayList<Part> parts = new ArrayList<>(12);

    public Builder boundary(String boundary) {
      this.boundary = boundary;
      return this;
    }

    public Builder contentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder addPart(Part part) {
      parts.add(part);
      return this;
    }

    public MultipartBody build() {
      return new MultipartBody(this);
    }
  }

  private static final String DASHDASH = "--";
  private static final String CRLF = "\r\n";
  private static final String COLONSPACE = ": ";

  private final String mBoundary;
  private final String mContentType;
  private final ArrayList<Part> mParts;

  private MultipartBody(Builder builder) {
    mBoundary = resolveBoundary(builder.boundary);
    // With no boundary or content type set this gives "multipart/mixed; boundary=" followed by a
    // random UUID string, which is also the value written around each part.
    mContentType = resolveContentType(builder.contentType) + "; boundary=" + mBoundary;
    // Copied so parts added to the builder after build() do not change this body.
    mParts = new ArrayList<>(builder.parts);
  }

  private static String resolveBoundary(@Nullable String boundary) {
    if (boundary != null) {
      return boundary;
    }
    return UUID.randomUUID().toString();
  }

  private static String resolveContentType(@Nullable String contentType) {
    if (contentType != null) {
      return contentType;
    }
    return CONTENT_TYPE_MIXED;
  }

  @Override
  public String contentType() {
    return mContentType;
  }

  @Override
  public long contentLength() {
    // -1 reports the length as unknown; writeTo streams the parts without measuring them.
    return -1;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    Writer ascii = AsciiOutputStreamWriter.allowNonAscii(out, "UTF-8");
    for (int i = 0, n = mParts.size(); i < n; ++i) {
      final Part part = mParts.get(i);

      // Boundary
      ascii.write(DASHDASH);
      ascii.write(mBoundary);
      ascii.write(CRLF);

      // Headers
      List<String> headers = part.headers;
      if (headers != null) {
        // Steps by two because the list holds name, value, name, value.
        for (int j = 0, partSize = headers.size(); j < partSize; j += 2) {
          writeHeader(
              ascii,
              headers.get(j), // name
              headers.get(j + 1)); // value
        }
      }

      // Headers derived from the body.
      final HttpEngineRequestBody body = part.body;
      String contentType =
          body
              .contentType();
      // A body may report no content type, in which case no Content-Type header is written for
      // that part.
      if (contentType != null) {
        writeHeader(ascii, "Content-Type", contentType);
      }
      long contentLength = body.contentLength();
      // -1 means the body does not know its length, so the header is left out.
      if (contentLength != -1L) {
        writeHeader(
            ascii,
            "Content-Length",
            String.valueOf(contentLength));
      }

      // The empty line ends the part's headers.
      ascii.write(CRLF);
      // The body writes straight to the raw stream rather than through the text writer, so it can
      // emit arbitrary bytes.
      body.writeTo(out);
      ascii.write(CRLF);
    }

    // Trailer boundary
    ascii.write(DASHDASH);
    ascii.write(mBoundary);
    // The trailing "--" marks the final delimiter that closes the multipart body.
    ascii.write(DASHDASH);
    ascii.write(CRLF);
  }

  private static void writeHeader(Writer ascii, String name, String value) throws IOException {
    ascii.write(name);
    ascii.write(COLONSPACE);
    ascii.write(value);
    ascii.write(CRLF);
  }

  @Override
  public void release() {
    for (int i = 0, n = mParts.size(); i < n; ++i) {
      final Part part = mParts.get(i);
      HttpEngineRequestBody rb = part.body;
      if (rb instanceof Releasable) {
        ((Releasable) rb).release();
      }
    }
  }
}
