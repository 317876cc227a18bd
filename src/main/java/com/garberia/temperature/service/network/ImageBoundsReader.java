/*
 * Gets a file's image size by decoding with inJustDecodeBounds set, so no Bitmap is built.
 */
package com.garberia.temperature.service.network;

import android.graphics.BitmapFactory;

/**
 * Reads an image file's size without decoding its pixels.
 */
public final class ImageBoundsReader {
    /**
     * Returns the options filled by a bounds-only decode: outWidth and outHeight hold the size, or
     * -1 when the file cannot be read as an image.
     */
    public static BitmapFactory.Options readBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The return value is null in bounds mode and is ignored; the result lives in options.
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
