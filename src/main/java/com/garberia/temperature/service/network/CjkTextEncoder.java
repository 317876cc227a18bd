/*
 * Percent-encodes the CJK and related punctuation characters of a string for use in a URL, leaving
 * all other characters as they are. Each matching char becomes its UTF-8 bytes, escaped by
 * BytePercentEncoder.
 */
package com.garberia.temperature.service.network;

import java.io.UnsupportedEncodingException;

public final class CjkTextEncoder {
    public static String encodeCjk(String url) {
        StringBuilder sb = new StringBuilder();
        char[] chars = url.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char char1 = chars[i];
            String string = String.valueOf(char1);
            Character.UnicodeBlock of = Character.UnicodeBlock.of(char1);
            // Each UTF-16 char is checked on its own. Example: a full-width comma falls in
            // HALFWIDTH_AND_FULLWIDTH_FORMS and becomes "%EF%BC%8C", while "/" or "a" pass through
            // unchanged.
            boolean iscjk = of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                    of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                    of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                    of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                    of == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                    of == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                    of == Character.UnicodeBlock.GENERAL_PUNCTUATION;
            String str = string;
            if (iscjk) {
                str = encodeUtf8Percent(string);
            }

            sb.append(str);
        }

        return sb.toString();
    }

    /**
     * Every block checked above lies at U+0800 or higher in the basic plane, so each char encodes
     * to exactly three UTF-8 bytes, filling the nine characters BytePercentEncoder keeps.
     */
    private static String encodeUtf8Percent(String s) {
        String name = null;

        try {
            byte[] bytes = s.getBytes("UTF-8");
            System.out.print(BytePercentEncoder.toPercentString(bytes));
            name = BytePercentEncoder.toPercentString(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return name;
    }
}
