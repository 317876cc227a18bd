/*
 * Mutable holder for one dated event of a family, with a numeric type, a deletion flag, and
 * creation and update stamps, each read and written directly without checks.
 */
package com.garberia.util.entity;

public class BT_Event {

	private int id;
	/**
	 * A string key kept beside the numeric id; the two are independent.
	 */
	private String tempEventId;
	private int familyId;
	private int eventType;
	/**
	 * All three dates are plain strings with no parsing, so their format is whatever the caller
	 * sets.
	 */
	private String recordDate;
	private String createdDate;
	private String updatedDate;
	private int isDeleted;
	public String getCreatedDate() {
		return createdDate;
	}
	public int getEventType() {
		return eventType;
	}
	public int getFamilyId() {
		return familyId;
	}
	public int getId() {
		return id;
	}
	public int getIsDeleted() {
		return isDeleted;
	}
	public String getRecordDate() {
		return recordDate;
	}
	public String getTempEventId() {
		return tempEventId;
	}
	public String getUpdatedDate() {
		return updatedDate;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public void setEventType(int eventType) {
		this.eventType = eventType;
	}
	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
	public void setTempEventId(String tempEventId) {
		this.tempEventId = tempEventId;
	}
	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}
	
	
	
}
