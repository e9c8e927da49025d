package com.facebook.tigon.iface

/** The app-network session a request ran in: connection, network and transaction ids. */
class AppNetSessionIdInfo(
    private val connectionUuid: String,
    private val networkLoggingId: String,
    private val transactionId: String,
) {
  fun getNetworkLoggingId(): String = networkLoggingId

  fun getTransactionId(): String = transactionId

  /** All three ids, with the connection's, which the privacy-aware form leaves out. */
  fun toStringPrivacyUnaware(): String = "$connectionUuid:$networkLoggingId:$transactionId"
}
