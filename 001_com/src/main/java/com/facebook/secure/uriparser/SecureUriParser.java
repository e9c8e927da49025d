package com.facebook.secure.uriparser;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;

import javax.annotation.Nullable;

/**
 * Parses URIs strictly: the text must be a valid RFC 2396 URI, with its reserved characters
 * encoded, and the android Uri is rebuilt from the parts that java.net.URI found, so every
 * reader sees the same scheme, authority and path.
 */
public final class SecureUriParser {

  private SecureUriParser() {}

  /** Throws IllegalArgumentException for text that is no valid URI. */
  public static Uri parseEncodedRFC2396(String uri) {
    URI parsed;
    try {
      parsed = new URI(uri);
    } catch (URISyntaxException e) {
      throw new IllegalArgumentException("Invalid URI: " + uri, e);
    }
    Uri.Builder builder = new Uri.Builder().scheme(parsed.getScheme());
    if (parsed.isOpaque()) {
      builder.encodedOpaquePart(parsed.getRawSchemeSpecificPart());
    } else {
      builder
          .encodedAuthority(parsed.getRawAuthority())
          .encodedPath(parsed.getRawPath())
          .encodedQuery(parsed.getRawQuery());
    }
    return builder.encodedFragment(parsed.getRawFragment()).build();
  }

  /** Null for text that is no valid URI. */
  public static @Nullable Uri parseEncodedRFC2396NoThrow(@Nullable String uri) {
    if (uri == null) {
      return null;
    }
    try {
      return parseEncodedRFC2396(uri);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
