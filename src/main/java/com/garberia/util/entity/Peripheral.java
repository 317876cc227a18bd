/*
 * Carries one thermometer's record as plain fields with getters and setters, so it can be sent
 * between screens inside an Intent. Every field is serialized with it, so adding, removing or
 * retyping a field changes the serialized form and can stop an object written by another build
 * from reading back. Nothing here checks or converts values; a new object holds 0, 0.0 and null
 * until the setters fill it.
 */
package com.garberia.util.entity;

import java.io.Serializable;

/**
 * One row of BT_Preipheral: a thermometer. Passed between screens as the "pre" extra, so it is
 * Serializable. The accessors keep the table's Preipheral spelling.
 */
public class Peripheral implements Serializable {
	private int id;
	private String name;
	private String brand;
	private String model;
	private String icon;
	private String manufacturer;
	private String bluetooth;
	private int boundId;
	/**
	 * Spelled with a capital D, unlike Family.memberId, and the accessors follow it as getMemberID
	 * and setMemberID.
	 */
	private int memberID;
	private String preipheralSN;
	private String remark;
	/**
	 * Both versions are floats, so a version such as 1.10 comes back as 1.1, and the two can't be
	 * told apart.
	 */
	private float protocolVer;
	private float firmwareVer;
	/**
	 * Kept as text exactly as set; nothing here checks its format.
	 */
	private String preipheralMAC;
	private String recordDate;
	private String createdDate;
	private String updatedDate;
	/**
	 * An int, not a boolean, and 0 when never set; this class gives no meaning to any other value.
	 */
	private int isActivation;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getBluetooth() {
		return bluetooth;
	}

	public void setBluetooth(String bluetooth) {
		this.bluetooth = bluetooth;
	}

	public int getBoundId() {
		return boundId;
	}

	public void setBoundId(int boundId) {
		this.boundId = boundId;
	}

	public int getMemberID() {
		return memberID;
	}

	public void setMemberID(int memberID) {
		this.memberID = memberID;
	}

	public String getPreipheralSN() {
		return preipheralSN;
	}

	public void setPreipheralSN(String preipheralSN) {
		this.preipheralSN = preipheralSN;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public float getProtocolVer() {
		return protocolVer;
	}

	public void setProtocolVer(float protocolVer) {
		this.protocolVer = protocolVer;
	}

	public float getFirmwareVer() {
		return firmwareVer;
	}

	public void setFirmwareVer(float firmwareVer) {
		this.firmwareVer = firmwareVer;
	}

	public String getPreipheralMAC() {
		return preipheralMAC;
	}

	public void setPreipheralMAC(String preipheralMAC) {
		this.preipheralMAC = preipheralMAC;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public int getIsActivation() {
		return isActivation;
	}

	public void setIsActivation(int isActivation) {
		this.isActivation = isActivation;
	}

}
