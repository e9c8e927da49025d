package com.facebook.tigon

/** How a request ended: NONE for success, else the category and the failing domain's code. */
class TigonError(
    val category: Int,
    val errorDomain: String,
    val domainErrorCode: Int,
    val analyticsDetail: String,
) {
  companion object {
    const val NONE = 0
    const val CANCEL = 1
    const val FAILURE = 2
  }
}
