/*
 * Decodes raw image bytes into an Android Bitmap and turns a failed decode into a parser
 * exception.
 */
package com.google.android.exoplayer2.upstream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;
import androidx.media3.common.ParserException;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap a(byte[] data, int size, @Nullable BitmapFactory.Options options) throws ParserException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, size, options);
        // BitmapFactory returns null rather than throwing when the bytes cannot be decoded, so
        // null becomes a malformed-container ParserException; only the first size bytes from
        // offset zero are read.
        if (bitmap == null) {
            throw ParserException.createForMalformedContainer("Could not decode image data", new IllegalStateException());
        }
        return bitmap;
    }
}
