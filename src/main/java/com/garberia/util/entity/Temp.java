/*
 * Mutable holder for one temperature reading of a family: a numeric part, a float value, date
 * strings, a deletion flag and a timestamp string, each accessed directly without range or format
 * checks.
 */
package com.garberia.util.entity;

/**
 * 体温表的javabean
 */
public class Temp {
	private int id;
	/**
	 * A string key kept beside the numeric id; nothing here derives one from the other.
	 */
	private String tempId;
	private int familyID;
	private int part;
	/**
	 * A float keeps decimals only approximately, but Float.toString prints the shortest form, so
	 * 36.6f shows as 36.6 in toString.
	 */
	private float temp;
	private String recordDate;
	private String createdDate;
	private String updatedDate;
	/**
	 * Deletion is an int flag, and the reading keeps all its data whatever value is set.
	 */
	private int isDeleted;
	/**
	 * timestamp is separate from the three date fields and is not kept in step with them.
	 */
	private String timestamp;

	public String getCreatedDate() {
		return createdDate;
	}

	public int getFamilyID() {
		return familyID;
	}

	public int getId() {
		return id;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public int getPart() {
		return part;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public float getTemp() {
		return temp;
	}

	public String getTempId() {
		return tempId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setFamilyID(int familyID) {
		this.familyID = familyID;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setPart(int part) {
		this.part = part;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public void setTemp(float temp) {
		this.temp = temp;
	}

	public void setTempId(String tempId) {
		this.tempId = tempId;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	@Override
	public String toString() {
		return "Temp [id=" + id + ", tempId=" + tempId + ", familyID="
				+ familyID + ", part=" + part + ", temp=" + temp
				+ ", recordDate=" + recordDate + ", createdDate=" + createdDate
				+ ", updatedDate=" + updatedDate + ", isDeleted=" + isDeleted
				+ ", timestamp=" + timestamp + "]";
	}
}
