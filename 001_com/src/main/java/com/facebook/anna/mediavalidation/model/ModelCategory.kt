/*
 * Names the model categories: face detection, hand detection, MOBILECLIP, and five text
 * recognition variants.
 */
package com.facebook.anna.mediavalidation.model

enum class ModelCategory {
    FACE_DETECTION,
    MOBILECLIP,
    HAND_DETECTION,
    TEXT_RECOGNITION_LATIN,
    TEXT_RECOGNITION_CHINESE,
    TEXT_RECOGNITION_JAPANESE,
    TEXT_RECOGNITION_KOREAN,
    TEXT_RECOGNITION_DEVANAGARI,
}
