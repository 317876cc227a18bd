/*
 * Declares storage operations for peripherals: lookup by MAC, the active list, deletion, address
 * update and save. Each default method only forwards to one abstract method, e.g.
 * saveBinding(boundId, serialNumber) becomes updateAddress(boundId, serialNumber).
 */
package com.garberia.util.dao;

import com.garberia.util.entity.Peripheral;

import java.util.List;

/**
 * 外设信息
 */
public interface PeripheralDao {
    public Peripheral findByMac(String mac);

    public List findActive();

    public void deleteById(int id);

    /**
     * update device address
     */
    public void updateAddress(int id, String address);

    /**
     * save the Peripheral
     */
    public void save(Peripheral peripheral);

    public void deleteAll();

    default Peripheral findPeripheral(String mac) {
        return findByMac(mac);
    }

    default void saveDevice(Peripheral peripheral) {
        save(peripheral);
    }

    default void removeDevice(int id) {
        deleteById(id);
    }

    default void saveBinding(int boundId, String serialNumber) {
        updateAddress(boundId, serialNumber);
    }
}
