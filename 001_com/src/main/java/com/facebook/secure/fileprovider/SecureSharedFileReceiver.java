package com.facebook.secure.fileprovider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Reads content that other apps share with this one. Only content:// URIs of other apps'
 * providers are taken, so that a shared URI can't make this app read out its own files.
 */
public final class SecureSharedFileReceiver {

  private SecureSharedFileReceiver() {}

  public static ParcelFileDescriptor openExternalContentDescriptor(Context context, Uri uri)
      throws FileNotFoundException {
    checkExternalContent(context, uri);
    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
    if (descriptor == null) {
      throw new FileNotFoundException("No content for " + uri);
    }
    return descriptor;
  }

  public static InputStream openExternalContentStream(Context context, Uri uri)
      throws FileNotFoundException {
    checkExternalContent(context, uri);
    InputStream stream = context.getContentResolver().openInputStream(uri);
    if (stream == null) {
      throw new FileNotFoundException("No content for " + uri);
    }
    return stream;
  }

  private static void checkExternalContent(Context context, Uri uri) {
    if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || uri.getAuthority() == null) {
      throw new SecurityException("Not a content URI: " + uri);
    }
    String authority = uri.getAuthority();
    // Keeps only the text after the last '@', so an authority like 10@host is looked up as host.
    authority = authority.substring(authority.lastIndexOf('@') + 1);
    ProviderInfo provider =
        context.getPackageManager().resolveContentProvider(authority, 0);
    // An authority that resolves to no installed provider passes this check.
    if (provider != null && context.getPackageName().equals(provider.packageName)) {
      throw new SecurityException("Content of this app's own provider: " + uri);
    }
  }
}
