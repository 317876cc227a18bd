/*
 * Stores peripherals in the BT_Preipheral table of Temperature.db. Lookups turn each cursor row
 * into a Peripheral through toPeripheral and close the cursor, while saves, deletes and the
 * address update are passed to the helper. The PeripheralDao defaults reach the helper through
 * these methods: saveBinding calls updateAddress, which calls the helper's saveBinding.
 */
package com.garberia.util.dao.impl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.util.dao.PeripheralDao;
import com.garberia.util.db.BtDatabaseHelper;
import com.garberia.util.entity.Peripheral;

import java.util.ArrayList;
import java.util.List;

/**
 * 外设表操作
 */
public final class PeripheralDaoImpl implements PeripheralDao {
    private BtDatabaseHelper database;
    private String tableName = "BT_Preipheral";

    public PeripheralDaoImpl(Context context) {
        this.database = BtDatabaseHelper.getInstance(context, "Temperature.db");
    }

    /**
     * Copies all eighteen columns by name; getColumnIndexOrThrow throws IllegalArgumentException
     * when one is missing. ProtocolVer and FirmwareVer are read as floats, and BoundId, MemberID
     * and IsActivation as ints.
     */
    private static Peripheral toPeripheral(Cursor cursor) {
        Peripheral peripheral = new Peripheral();
        peripheral.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
        peripheral.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
        peripheral.setBrand(cursor.getString(cursor.getColumnIndexOrThrow("Brand")));
        peripheral.setModel(cursor.getString(cursor.getColumnIndexOrThrow("Model")));
        peripheral.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("Icon")));
        peripheral.setManufacturer(cursor.getString(cursor.getColumnIndexOrThrow("Manufacturer")));
        peripheral.setBluetooth(cursor.getString(cursor.getColumnIndexOrThrow("Bluetooth")));
        peripheral.setBoundId(cursor.getInt(cursor.getColumnIndexOrThrow("BoundId")));
        peripheral.setMemberID(cursor.getInt(cursor.getColumnIndexOrThrow("MemberID")));
        peripheral.setPreipheralSN(cursor.getString(cursor.getColumnIndexOrThrow("PreipheralSN")));
        peripheral.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("Remark")));
        peripheral.setProtocolVer(cursor.getFloat(cursor.getColumnIndexOrThrow("ProtocolVer")));
        peripheral.setFirmwareVer(cursor.getFloat(cursor.getColumnIndexOrThrow("FirmwareVer")));
        peripheral.setPreipheralMAC(cursor.getString(cursor.getColumnIndexOrThrow("PreipheralMAC")));
        peripheral.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
        peripheral.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
        peripheral.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
        peripheral.setIsActivation(cursor.getInt(cursor.getColumnIndexOrThrow("IsActivation")));
        return peripheral;
    }

    @Override
    public final Peripheral findByMac(String mac) {
        // Only the first row returned for the MAC string is mapped; with no row the method returns
        // null.
        Cursor cursor = database.selectByStringColumn(tableName, "PreipheralMAC", mac);
        Peripheral peripheral;
        if (cursor.moveToNext()) {
            peripheral = toPeripheral(cursor);
        } else {
            peripheral = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return peripheral;
    }

    @Override
    public final List findActive() {
        ArrayList<Peripheral> peripherals = new ArrayList();
        // Active peripherals are the rows that selectOrderedById returns for column IsActivation
        // and value 1; the list keeps the cursor's order and is empty when none come back.
        Cursor cursor = database.selectOrderedById(tableName, "IsActivation", 1);
        while (cursor.moveToNext()) {
            peripherals.add(toPeripheral(cursor));
        }
        if (cursor != null) {
            cursor.close();
        }

        return peripherals;

    }

    /**
     * delete peripheral
     */
    @Override
    public final void deleteById(int id) {
        // Deletes by the _id column, the same value that toPeripheral reads into setId.
        database.deleteByColumn(this.tableName, "_id", id);
    }

    /**
     * update device address
     */
    @Override
    public final void updateAddress(int id, String address) {
        // The id and address go unchanged to the helper's saveBinding.
        database.saveBinding(id, address);
    }

    /**
     * save the Peripheral
     */
    @Override
    public final void save(Peripheral peripheral) {
        database.savePeripheral(peripheral);
    }

    @Override
    public final void deleteAll() {
        // Empties the whole peripheral table.
        database.deleteAll(tableName);
    }
}
