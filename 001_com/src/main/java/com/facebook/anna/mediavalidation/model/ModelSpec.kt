/*
 * Each constant describes one downloadable model file by its local file name, download address,
 * expected byte size and integer version.
 */
package com.facebook.anna.mediavalidation.model

/**
 * The size and version are plain values here; nothing in this enum checks them against a
 * downloaded file.
 */
enum class ModelSpec(
    val fileName: String,
    val downloadUrl: String,
    val sizeBytes: Long,
    val version: Int,
) {
    MOBILECLIP_S1(
        fileName = "mobileclip_s1_vision_fp16.tflite",
        downloadUrl = "https://cdn.example/mci_ab/uap/?ab_b=m&ab_page=ViewpointsModels&ab_entry=tree%2Fmedia_validation%2Fmobileclip_s1_vision_fp16.tflite",
        sizeBytes = 44_470_016L,
        version = 4,
    ),
    HAND_LANDMARKER(
        fileName = "hand_landmarker.task",
        downloadUrl = "https://cdn.example/mci_ab/uap/?ab_b=m&ab_page=ViewpointsModels&ab_entry=tree%2Fmedia_validation%2Fhand_landmarker.task",
        sizeBytes = 7_819_105L,
        version = 1,
    ),
}
