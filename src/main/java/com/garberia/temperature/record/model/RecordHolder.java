/*
 * Holds two raw lists, summaries and entries, behind plain getters and setters with no checks;
 * entries is also reachable directly within the package.
 */
package com.garberia.temperature.record.model;

import java.util.List;

public final class RecordHolder {
    private List summaries;
    List entries;

    public final List getSummaries() {
        return summaries;
    }

    public final void setSummaries(List value) {
        summaries = value;
    }

    public final List getEntries() {
        return entries;
    }

    public final void setEntries(List value) {
        entries = value;
    }
}
