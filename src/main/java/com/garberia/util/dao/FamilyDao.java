package com.garberia.util.dao;

import com.garberia.util.entity.Family;

import java.util.List;

/**
 * 家庭成员表
 */
public interface FamilyDao {
    /**
     * find by primarykey
     */
    public Family findById(int id);

    /**
     * query all familys
     */
    public List findAll();

    /**
     * insert family
     */
    public void save(Family family);


    /**
     * Inserts each element in turn; every element must be a Family.
     */
    public void saveAll(List families);
    /**
     * delete all family
     */
    public void deleteAll();
    /**
     * Update the family information
     */
    public void update(Family family);

    default void clear() {
        deleteAll();
    }

    default void replaceAll(List families) {
        saveAll(families);
    }

    default void insert(Family family) {
        save(family);
    }
}
