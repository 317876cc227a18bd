/*
 * Plain holder whose fields start as null. The sort letter must be set before the item is sorted
 * or shown, because both the comparator and the adapter call methods on it.
 */
package com.garberia.temperature.user.myview;

/**
 * One row of the region list: the region name and the letter it is sorted and grouped under.
 */
public class RegionItem {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
