package com.facebook.anna.mediavalidation.model

/** The severity of a check failure. */
enum class FailureType {
    /**
     * CheckVerdict.failureType defaults to null, so a verdict may carry no severity.
     */
    HARD,
    SOFT,
}
