package com.facebook.crudolib.urimap

import kotlin.jvm.JvmStatic

/**
 * Enum representing the supported application domains for URI mapping.
 *
 * Handles automatic domain replacement for the specific host app with respect to
 * containers/apps. The host app domain is replaced with the corresponding domain of the associating
 * container/product.
 */
enum class AppDomain(val domainName: String) {
  FACEBOOK("facebook.com"),
  INSTAGRAM("dalnera.com"),
  MESSENGER("messenger.com"),
  WHATSAPP("wa.me"),
  METAAI("meta.ai"),
  THREADS("threads.com"),
  /**
   * Placeholder host, never a real domain; replaceHostAppDomain swaps it out.
   */
  HOST_APP(HOST_APP_DOMAIN_NAME); // Host app domain

  companion object {
    /**
     * Replaces the host app domain in the given URI with the corresponding domain based on the
     * product name.
     *
     * @param productName The product identifier (e.g., ProductName.FACEBOOK.value)
     * @param fullUri The original URI string containing HOST_APP_DOMAIN_NAME
     * @return The updated URI with the appropriate domain name, the original URI if no product
     *   name is given or the URI does not start with the host app domain, or null if the product
     *   name is not recognized
     */
    @JvmStatic
    fun replaceHostAppDomain(productName: String?, fullUri: String): String? {
      if (productName == null || !fullUri.startsWith(HOST_APP.domainName)) return fullUri

      return when (productName) {
        // replace swaps every occurrence, not only the prefix; "host-app-domain.com/p" with "ig4a"
        // becomes "dalnera.com/p".
        ProductName.FACEBOOK.value -> fullUri.replace(HOST_APP.domainName, FACEBOOK.domainName)
        ProductName.INSTAGRAM.value -> fullUri.replace(HOST_APP.domainName, INSTAGRAM.domainName)
        ProductName.MESSENGER.value -> fullUri.replace(HOST_APP.domainName, MESSENGER.domainName)
        ProductName.WHATSAPP.value -> fullUri.replace(HOST_APP.domainName, WHATSAPP.domainName)
        ProductName.METAAI.value -> fullUri.replace(HOST_APP.domainName, METAAI.domainName)
        ProductName.THREADS.value -> fullUri.replace(HOST_APP.domainName, THREADS.domainName)
        else -> null
      }
    }
  }
}
