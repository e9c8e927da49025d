/*
 * Obtains an unstable provider client for a URI, turning a permission denial into null so callers
 * handle it like a missing provider.
 */
package instagram.core.util.reliability

import android.content.ContentProviderClient
import android.content.Context
import android.net.Uri

/**
 * A utility for interacting with [ContentProvider]s.
 *
 */
object ContentResolverUtil {

    @JvmStatic
    fun getContentProviderClient(context: Context, uri: Uri): ContentProviderClient? {
        return try {
            // Unstable clients let the caller survive the provider's process dying; null also
            // results when no provider matches the URI.
            context.contentResolver.acquireUnstableContentProviderClient(uri)
        } catch (e: SecurityException) {
            null
        }
    }
}
