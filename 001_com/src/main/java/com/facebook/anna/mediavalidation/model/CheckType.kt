package com.facebook.anna.mediavalidation.model

/** The types of checks that can be requested. */
enum class CheckType {
    /**
     * Renaming or reordering constants changes their name() and ordinal values.
     */
    TECHNICAL_QUALITY,
    FACE_REJECTION,
    SUBJECT_PRESENCE,
    SPATIAL_RELATION,
    GESTURE,
    TEXT_LANGUAGE,
}
