package com.garberia.util.dao;

import com.garberia.util.entity.Remind;

import java.util.List;

/**
 * 外设提醒
 */
public interface RemindDao {
    /**
     * find based on primarykey
     */
    public Remind findById(int id);

    /**
     * search all Reminds in Remind
     */
    public List findAll();

    /**
     * save new Remind
     */
    public void save(Remind remind);

    /**
     * update Remind
     */
    public void update(Remind remind);
}
