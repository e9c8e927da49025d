package com.facebook.pando

/**
 * An error that the GraphQL service reports: a platform failure, a transport (Tigon) error code, or
 * the API's error fields (code 0 when there is none), with all errors of the response.
 */
class PandoError(
    val message: String,
    val platformInfraError: Throwable? = null,
    val tigonErrorCode: Int = 0,
    val apiErrorCode: Int = 0,
    val apiErrorIsTransient: Boolean = false,
    val apiErrorSummary: String? = null,
    val apiErrorDescription: String? = null,
    val apiAdditionalInfoFromRESTDoNotUseExceptForMigration: String? = null,
    val apiErrorIsRetryable: Boolean = false,
    val apiErrorIsSummary: Boolean = false,
    val apiErrorPath: String? = null,
    val apiErrorSeverityValue: Int = 5,
    val apiErrorBackoff: Int = 0,
    val allErrors: List<PandoError> = emptyList(),
)
