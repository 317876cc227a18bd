/*
 * Plain mutable holder for one reminder row, with getters, setters and a toString for logging;
 * values are kept exactly as set, so days and datetime stay text and are never parsed or checked
 * here.
 */
package com.garberia.util.entity;

/**
 * One row of BT_Remind. days lists weekday indices separated by commas, Sunday being 0; datetime
 * is the time of day as "HH:mm".
 */
public class Remind {
	private int id;
	private int type;
	private String days;
	private String datetime;
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Prints all five fields in declaration order, e.g. Remind [id=3, type=1, days=1,3,5,
		// datetime=08:30, status=1].
		return "Remind [id=" + id + ", type=" + type + ", days=" + days + ", datetime=" + datetime
				+ ", status=" + status + "]";
	}

}
