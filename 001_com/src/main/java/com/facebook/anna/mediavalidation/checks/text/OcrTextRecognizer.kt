package com.facebook.anna.mediavalidation.checks.text

import android.graphics.Bitmap
import com.facebook.debug.log.BLog
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import java.util.concurrent.TimeUnit

/** Thin ML Kit Text Recognition wrapper. Runs synchronously via Tasks.await on the caller thread. */
class OcrTextRecognizer(
    internal val recognizerProvider: () -> TextRecognizer? = { TextRecognizerWrapper.get() },
) {

    /**
     * Runs OCR on [bitmap]. Returns [OcrResult.empty] when no text blocks are found, when the
     * recognizer is unavailable, or on any throwable from the Task.
     */
    fun recognize(
        bitmap: Bitmap,
        rotationDegrees: Int = 0,
    ): OcrResult {
        // A null recognizer yields an empty result without logging.
        val recognizer = recognizerProvider() ?: return OcrResult.empty()
        return try {
            val image = InputImage.fromBitmap(bitmap, rotationDegrees)
            val task = recognizer.process(image)
            // Blocks for up to 10 seconds. Tasks.await also throws on the main thread, and a
            // timeout or failure throws too. Each ends in the catch as an empty result.
            val text = Tasks.await(task, OCR_TIMEOUT_SECONDS, TimeUnit.SECONDS)!!
            decode(text)
        } catch (t: Throwable) {
            BLog.e(TAG, "OCR recognize threw", t)
            OcrResult.empty()
        }
    }

    private fun decode(visionText: Text): OcrResult {
        val blocks = visionText.textBlocks
        // Keeps a zero-block result identical to empty().
        if (blocks.isEmpty()) return OcrResult.empty()
        // For example, blocks "STOP" and "NO ENTRY" give "STOP NO ENTRY" with blockCount 2.
        val joined = blocks.joinToString(" ") { it.text }
        return OcrResult(text = joined, blockCount = blocks.size)
    }

    private companion object {
        const val TAG = "OcrTextRecognizer"

        // Upper bound on waiting for ML Kit's Task, so the worker never awaits forever.
        const val OCR_TIMEOUT_SECONDS = 10L
    }
}
