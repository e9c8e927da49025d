package libraries.access.src.main.base.common

/**
 * The Credentials Envelope is a holder for the SSO Credentials, information about the SSO Provider
 * and extra client values.
 */
@Deprecated("Use FXAccountItem instead. See https://docs.example/library")
class CredentialsEnvelope(
    val ssoCredentials: Credentials,
    val ssoProviderInfo: BaseSsoProviderInfo,
    val clientExtras: HashMap<String, String> = HashMap(),
) {
  /**
   * Same as omitting clientExtras; each envelope gets its own empty map.
   */
  constructor(
      credentials: Credentials,
      ssoProviderInfo: BaseSsoProviderInfo,
  ) : this(credentials, ssoProviderInfo, HashMap<String, String>())

  // Compares credentials and provider info by identity; client extras are ignored.
  override fun equals(other: Any?): Boolean {
    if (other !is CredentialsEnvelope) {
      return false
    }
    return ssoCredentials === other.ssoCredentials && ssoProviderInfo === other.ssoProviderInfo
  }

  override fun hashCode(): Int {
    // Uses only the two fields equals checks, so envelopes that compare equal share a hash.
    return arrayOf<Any>(ssoCredentials, ssoProviderInfo).contentDeepHashCode()
  }
}
