package com.dalnera.common.util

import com.facebook.debug.log.BLog
import com.google.common.io.Files
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection

/** Helper class for MIME types of images. */
object ImageUtil {
    private val TAG = "ImageUtil"

    // File extensions of images treated as having premultiplied alpha.
    @JvmField
    val PREMULTIPLIED_ALPHA_IMAGE_EXTENSIONS = mutableListOf(".jpg", ".jpeg")

    private const val HEIC_MIME_TYPE = "image/heic"
    private const val HEIF_MIME_TYPE = "image/heif"
    private const val WEBP_MIME_TYPE = "image/webp"

    /**
     * The max aspect ratio (16:9) for a media drawable to be considered a thumbnail. For example, a
     * 16:9 media is within this limit, while a 32:9 one is not.
     */
    const val MAX_ASPECT_RATIO_FOR_THUMBNAIL = 16 / 9f

    // The TIFF image file signatures ("MM\0*" and "II*\0")
    private const val TIFF_FILE_SIGNATURE_BIG_ENDIAN = 0x4D4D002A
    private const val TIFF_FILE_SIGNATURE_LITTLE_ENDIAN = 0x49492A00

    /** Guess the mime type from the filename extension. */
    fun getMimeTypeFromFilePath(imagePath: String?): String? {
        if (imagePath == null) {
            return null
        }

        val extension = Files.getFileExtension(imagePath)
        // With no extension, the whole path is passed to the lookup instead.
        val extensionFromFilePath = if (!extension.isNullOrEmpty()) ".$extension" else imagePath
        return try {
            // The lookup uses a dot plus the extension, so "photo.jpg" is looked up as ".jpg".
            // Unknown types give null.
            URLConnection.getFileNameMap().getContentTypeFor(extensionFromFilePath)
        } catch (e: StringIndexOutOfBoundsException) {
            BLog.w(TAG, "Failed to get file's MIME type : $imagePath", e)
            null
        }
    }

    fun isHeic(mimeType: String?): Boolean {
        // A null mimeType matches neither constant and gives false.
        return (HEIC_MIME_TYPE.equals(mimeType, ignoreCase = true)
            || HEIF_MIME_TYPE.equals(mimeType, ignoreCase = true))
    }

    fun isWebp(mimeType: String?): Boolean {
        return WEBP_MIME_TYPE.equals(mimeType, ignoreCase = true)
    }

    fun hasTIFFFileSignature(file: File): Boolean {
        try {
            DataInputStream(FileInputStream(file)).use { `is` ->
                val entry = `is`.readInt()
                return entry == TIFF_FILE_SIGNATURE_LITTLE_ENDIAN || entry == TIFF_FILE_SIGNATURE_BIG_ENDIAN
            }
        } catch (e: IOException) {
            BLog.d(TAG, "Failed to read the file signature : %s", file.path, e)
            return false
        }
    }
}
