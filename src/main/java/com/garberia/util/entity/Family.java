/*
 * Holds one family member's record as plain fields with getters and setters, with no checks or
 * conversions between them. A new Family has 0 in its numbers and null in its texts until the
 * setters fill them.
 */
package com.garberia.util.entity;

/**
 * One row of BT_Family: a family member whose temperatures are recorded.
 */
public class Family {
	/**
	 * id, familyId and memberId are separate ints, and nothing in this class ties them together.
	 */
	private int id;
	private int familyId;
	private int memberId;
	private String name;
	/**
	 * A whole number, while weight keeps decimals; the unit is not recorded here, since
	 * DisplayUtil.settingKeys holds the chosen units.
	 */
	private int height;
	private float weight;
	/**
	 * Birthday and both record dates are kept as text, as given; no format is enforced.
	 */
	private String birthday;
	/**
	 * A plain int; this class gives its values no meaning.
	 */
	private int gender;
	private String avatar;
	private String createdDate;
	private String updatedDate;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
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

}
