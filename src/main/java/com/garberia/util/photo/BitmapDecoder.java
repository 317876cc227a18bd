package com.garberia.util.photo;

/** com.garberia.util.image.BitmapDecoder under this package. */
public final class BitmapDecoder extends com.garberia.util.image.BitmapDecoder {
}
