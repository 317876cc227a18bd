package com.garberia.util.dao;

import com.garberia.util.entity.BT_Event;

import java.util.Calendar;
import java.util.List;

/**
 * Temperature event records
 */
public interface EventDao {
    /**
     * find Event by primarykey
     */
    public BT_Event findById(int id);

    /**
     * find Event by its temp event id
     */
    public BT_Event findByTempEventId(String tempEventId);

    /**
     * Removes every event row.
     */
    public void deleteAll();

    /**
     * delete Event by primarykey
     */
    public void deleteById(int id);

    /**
     * save Event
     */
    public void save(BT_Event event);

    /**
     * Each element must be a BT_Event.
     */
    public void saveAll(List events);

    /**
     * In the implementation, rows come through selectCreatedAfter with the given date string.
     */
    public List findByDate(String date);

    /**
     * Query the events within the day of the given calendar
     */
    public List findByDateRange(Calendar calendar, int familyId);

    default void saveEvent(BT_Event event) {
        save(event);
    }
}
