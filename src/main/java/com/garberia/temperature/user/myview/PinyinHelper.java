/*
 * Converts text one character at a time through pinyin4j. It uses a single lazily created shared
 * output format set to lower case, no tone marks and "v" for ü.
 */
package com.garberia.temperature.user.myview;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns a name into lower-case pinyin without tones (pinyin4j does the lookup); characters that
 * have no pinyin are kept as they are, so a non-empty name gives a non-empty result.
 */
public class PinyinHelper {
    private static PinyinHelper instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * synchronized so that two first callers cannot each create their own instance.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // An empty text skips the loop and yields an empty string.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            if (readings != null && readings.length > 0) {
                // Only the first reading is used, so a character with several readings always gets
                // the same one.
                pinyin.append(readings[0]);
            } else {
                // A character with no reading, such as a Latin letter or a digit, is appended
                // unchanged and keeps its case.
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
