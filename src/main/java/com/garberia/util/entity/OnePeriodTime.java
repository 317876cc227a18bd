/*
 * Holds four independent time strings, conTime, disConTime, NoConTime and NoDisConTime, each set
 * and read directly with no parsing or cross-checks.
 */
package com.garberia.util.entity;

/**
 * 
 * 单独测量时间
 */
public class OnePeriodTime {
	private String NoConTime;
	private String NoDisConTime;
	private String conTime;
	private String disConTime;
	
	public String getConTime() {
		return conTime;
	}
	public String getDisConTime() {
		return disConTime;
	}
	public String getNoConTime() {
		return NoConTime;
	}
	public String getNoDisConTime() {
		return NoDisConTime;
	}
	public void setConTime(String conTime) {
		this.conTime = conTime;
	}
	public void setDisConTime(String disConTime) {
		this.disConTime = disConTime;
	}
	public void setNoConTime(String noConTime) {
		NoConTime = noConTime;
	}
	public void setNoDisConTime(String noDisConTime) {
		NoDisConTime = noDisConTime;
	}
	@Override
	public String toString() {
		// The printed label is Time rather than the class name, and unset fields show as null.
		return "Time [conTime=" + conTime + ", disConTime=" + disConTime
				+ ", NoConTime=" + NoConTime + ", NoDisConTime="
				+ NoDisConTime + "]";
	}
	
	

}
