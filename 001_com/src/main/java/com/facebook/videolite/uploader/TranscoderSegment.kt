/*
 * A transcoded segment that can be saved to JSON and read back for recovery, and turned into the
 * upload protocol's Segment. Size and start offset are mutable so they can be filled in once
 * known.
 */
package com.facebook.videolite.uploader

import java.io.File
import org.json.JSONException
import org.json.JSONObject

/** A transcoded segment file. fileSize and segmentStartOffset are -1 until known. */
class TranscoderSegment(
    val file: File,
    var fileSize: Long,
    val segmentType: SegmentType,
    val mimeType: String,
    var segmentStartOffset: Long,
    val segmentId: Int,
    val estimatedFileSize: Long
) {
  /**
   * All seven keys must be present. A missing key throws JSONException, and an unknown segmentType
   * name makes valueOf throw IllegalArgumentException.
   */
  @Throws(JSONException::class)
  constructor(
      json: JSONObject
  ) : this(
      File(json.getString(FILE)),
      json.getLong(FILE_SIZE),
      SegmentType.valueOf(json.getString(SEGMENT_TYPE)),
      json.getString(MIME_TYPE),
      json.getLong(SEGMENT_START_OFFSET),
      json.getInt(SEGMENT_ID),
      json.getLong(ESTIMATED_FILE_SIZE))

  fun isExist(): Boolean = file.exists()

  @Throws(JSONException::class)
  fun toJSON(): JSONObject =
      JSONObject()
          .put(FILE, file.path)
          .put(FILE_SIZE, fileSize)
          .put(SEGMENT_TYPE, segmentType.name)
          .put(MIME_TYPE, mimeType)
          .put(SEGMENT_START_OFFSET, segmentStartOffset)
          .put(SEGMENT_ID, segmentId)
          .put(ESTIMATED_FILE_SIZE, estimatedFileSize)

  /**
   * Size and offset are copied as they stand, including -1 when still unknown.
   */
  fun toUploadProtocolSegment(): Segment =
      Segment(file, segmentType, mimeType, segmentStartOffset, fileSize, segmentId)

  /**
   * Keys shared by toJSON and the JSON constructor, so a saved segment reads back under the same
   * names.
   */
  private companion object {
    const val FILE = "file"
    const val FILE_SIZE = "fileSize"
    const val SEGMENT_TYPE = "segmentType"
    const val MIME_TYPE = "mimeType"
    const val SEGMENT_START_OFFSET = "segmentStartOffset"
    const val SEGMENT_ID = "segmentId"
    const val ESTIMATED_FILE_SIZE = "estimatedFileSize"
  }
}
