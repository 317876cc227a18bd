/*
 * Plain mutable holder with getters and setters for one region's id, name, code and regex; nothing
 * is checked or compiled here, so the regex stays a raw string until a caller uses it.
 */
package com.garberia.util.entity;

/**
 * A phone region read from assets/regions.xml: regex checks the country code and number joined.
 */
public class Region {
	private int id;
	private String name;
	private String regex;
	private String code;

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

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
