package com.garberia.util.dao;

import com.garberia.util.entity.Temp;

import java.util.List;

/**
 * 体温记录
 */
public interface TempDao {
    /**
     * Persists one temperature record through the shared database helper.
     */
    public void save(Temp temp);

    /**
     * Lists the temperature records of the given day
     */
    public List findRecent(String currDateStr, int part);

    /**
     * Lists the record dates between the start day and the end day
     */
    public List findRecordDates(String start, String end, int part);

    /**
     * Whether the given day holds more than one temperature record
     */
    public Boolean hasMultipleRecords(String currDateStr, int part);

    default void saveTemp(Temp temp) {
        save(temp);
    }

    default void insertTemp(Temp temp) {
        save(temp);
    }
}
