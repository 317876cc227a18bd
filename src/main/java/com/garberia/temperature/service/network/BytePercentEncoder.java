/*
 * Builds a percent-escaped form of a byte array, writing each byte as "%" plus two upper-case hex
 * digits; {0x0A, 0xFF, 0x10} gives "%0A%FF%10".
 */
package com.garberia.temperature.service.network;

public final class BytePercentEncoder {
    public static String toPercentString(byte[] bytes) {
        String str = "%";

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints as "ff"
            // rather than "ffffffff"; one-digit values get a leading zero.
            String int1 = Integer.toHexString(bytes[i] & 0xFF);
            if (int1.length() == 1) {
                str = str + "0" + int1;
            } else {
                str = str + int1;
            }

            str = str + "%";
        }

        // Only the first nine characters (three encoded bytes) are kept.
        char[] charArray = str.toCharArray();
        char[] newChars = new char[9];

        for (int j = 0; j < 9; j++) {
            newChars[j] = charArray[j];
        }

        return String.valueOf(newChars).toUpperCase();
    }
}
