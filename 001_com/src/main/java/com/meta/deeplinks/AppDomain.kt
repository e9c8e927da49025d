/*
 * Maps each product to a web domain and rewrites URIs that start with the host-app domain to the
 * domain of a named product.
 */
package com.meta.deeplinks

public enum class AppDomain(public val domainName: String) {
    FACEBOOK("facebook.com"),
    INSTAGRAM("dalnera.com"),
    MESSENGER("messenger.com"),
    WHATSAPP("wa.me"),
    METAAI("meta.ai"),
    THREADS("threads.com"),
    /**
     * BOOTSTRAP shares HOST_APP's domain, so rewriting for the bootstrap product leaves the URI
     * unchanged.
     */
    BOOTSTRAP("host-app-domain.com"),
    HOST_APP("host-app-domain.com");

  public companion object {
    /**
     * A null product, or a URI that does not start with the host-app domain, comes back as is, and
     * an unknown product gives null; e.g. ("ig4a", "host-app-domain.com/x") gives "dalnera.com/x".
     */
    @JvmStatic
    public fun replaceHostAppDomain(productName: String?, fullUri: String): String? {
      return when {
        null == productName -> fullUri
        !fullUri.startsWith(HOST_APP.domainName) -> fullUri
        // replace swaps every occurrence of the host-app domain, not just the leading one.
        productName == ProductName.FACEBOOK.value -> fullUri.replace(HOST_APP.domainName, FACEBOOK.domainName)
        productName == ProductName.INSTAGRAM.value -> fullUri.replace(HOST_APP.domainName, INSTAGRAM.domainName)
        productName == ProductName.MESSENGER.value -> fullUri.replace(HOST_APP.domainName, MESSENGER.domainName)
        productName == ProductName.WHATSAPP.value -> fullUri.replace(HOST_APP.domainName, WHATSAPP.domainName)
        productName == ProductName.METAAI.value -> fullUri.replace(HOST_APP.domainName, METAAI.domainName)
        productName == ProductName.THREADS.value -> fullUri.replace(HOST_APP.domainName, THREADS.domainName)
        productName == ProductName.BOOTSTRAP.value -> fullUri.replace(HOST_APP.domainName, BOOTSTRAP.domainName)
        // Unknown product for a host-app URI
        else -> null
      }
    }
  }
}
