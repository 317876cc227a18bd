package com.garberia.util.resource;

import android.content.Context;
import com.garberia.temperature.R;

/**
 * read resources from strings.xml
 */
public final class ResourceReader {
    /**
     * read integer resource
     */
    public static int readIntResource(Context ctx) {
        // The string resource must hold a decimal integer; anything else makes Integer.valueOf
        // throw NumberFormatException, and the result is auto-unboxed to int.
        return Integer.valueOf(ctx.getResources().getString(R.string.db_version));
    }
}
