package com.facebook.anna.mediavalidation.claims

/**
 * An interaction between subjects (e.g., hand holding object).
 */
data class Interaction(
    val type: String,
    val targetSubject: String,  // Subject ID
) {
    /**
     * The parser accepts any non-empty type, not only these constants.
     */
    companion object {
        const val TYPE_HAND_HOLDING = "hand_holding"
        const val TYPE_HAND_POINTING = "hand_pointing"
    }
}
