/*
 * Sorts region items so that equal letters group together. Identical letters compare equal, "#"
 * goes after every other letter, and the rest follow plain string order; for example, "B" against
 * "#" gives -1.
 */
package com.garberia.temperature.user.myview;

import java.util.Comparator;

/**
 * Orders region items by their sort letter, with "#" (names that do not start with a letter)
 * last.
 */
public class PinyinComparator implements Comparator<RegionItem> {

    @Override
    public int compare(RegionItem left, RegionItem right) {
        String a = left.getSortLetters();
        String b = right.getSortLetters();
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }
}
