/*
 * Plain mutable holder for one doctor-consultation entry, carrying the asker's details, the
 * question and its reply state, and the answering doctor's profile, for the list, history and
 * detail views named in the class comment. Each accessor reads or writes one field directly, with
 * no checks or conversion. The class is Serializable without a declared serialVersionUID, so the
 * runtime derives one from the class shape. Adding, removing or retyping fields therefore makes
 * earlier serialized copies unreadable.
 */
package com.garberia.util.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 咨询医生列表，咨询历史，咨询详情的  javabean
 * @ClassName: AskDocHistoryDTO 
 */
public class AskDocHistoryDTO implements Serializable {

	/**
	 * Numeric keys default to 0 until set, so a getter that returns 0 can't show whether the value
	 * was ever assigned.
	 */
	private int id;
	private int memberId;
	private String clinetKey;
	private int familyId;
	private String ask_avatar;
	private String ask_username;
	/**
	 * Date-time values are plain strings, and nothing here parses or checks their format, so
	 * whoever sets them decides it.
	 */
	private String ask_date_time;
	private String ask_title;
	private String content;
	private String ask_reply;
	/**
	 * Read state is a String rather than a boolean, so whatever marker the source supplies is
	 * stored as given.
	 */
	private String is_read;
	private String description;
	/**
	 * This single attachments string and the attachmentstring array below are independent fields,
	 * and setting one never updates the other.
	 */
	private String attachments;
	/**
	 * These doctor fields and the doctor_ fields below are kept separately, and none is filled
	 * from another.
	 */
	private String doc_avatar;
	private String doc_name;
	private String doc_content;
	private String doc_time;
	
	/**
	 * The array is held by reference: the setter keeps the caller's array and the getter returns
	 * that same array, so element edits made through either side show up in this object.
	 */
	private String[] attachmentstring;
	private String customer_id_in_provider;
	private String doctor_title;
	private String doctor_department;
	private String doctor_hospital;
	private String doctor_introduction;
	public String getAsk_avatar() {
		return ask_avatar;
	}
	public String getAsk_date_time() {
		return ask_date_time;
	}
	public String getAsk_reply() {
		return ask_reply;
	}
	public String getAsk_title() {
		return ask_title;
	}
	public String getAsk_username() {
		return ask_username;
	}
	public String getAttachments() {
		return attachments;
	}
	public String[] getAttachmentstring() {
		return attachmentstring;
	}
	public String getClinetKey() {
		return clinetKey;
	}
	public String getCustomer_id_in_provider() {
		return customer_id_in_provider;
	}
	public String getDescription() {
		return description;
	}
	public String getDoc_avatar() {
		return doc_avatar;
	}
	public String getDoc_content() {
		return doc_content;
	}
	public String getDoc_name() {
		return doc_name;
	}
	public String getDoc_time() {
		return doc_time;
	}
	public String getDoctor_department() {
		return doctor_department;
	}
	public String getDoctor_hospital() {
		return doctor_hospital;
	}
	public String getDoctor_introduction() {
		return doctor_introduction;
	}
	public String getDoctor_title() {
		return doctor_title;
	}
	public int getFamilyId() {
		return familyId;
	}
	public int getId() {
		return id;
	}
	public String getIs_read() {
		return is_read;
	}
	public int getMemberId() {
		return memberId;
	}
	public void setAsk_avatar(String ask_avatar) {
		this.ask_avatar = ask_avatar;
	}
	public void setAsk_date_time(String ask_date_time) {
		this.ask_date_time = ask_date_time;
	}
	public void setAsk_reply(String ask_reply) {
		this.ask_reply = ask_reply;
	}
	public void setAsk_title(String ask_title) {
		this.ask_title = ask_title;
	}
	public void setAsk_username(String ask_username) {
		this.ask_username = ask_username;
	}
	public void setAttachments(String attachments) {
		this.attachments = attachments;
	}
	public void setAttachmentstring(String[] attachmentstring) {
		this.attachmentstring = attachmentstring;
	}
	public void setClinetKey(String clinetKey) {
		this.clinetKey = clinetKey;
	}
	public void setCustomer_id_in_provider(String customer_id_in_provider) {
		this.customer_id_in_provider = customer_id_in_provider;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDoc_avatar(String doc_avatar) {
		this.doc_avatar = doc_avatar;
	}
	public void setDoc_content(String doc_content) {
		this.doc_content = doc_content;
	}
	public void setDoc_name(String doc_name) {
		this.doc_name = doc_name;
	}
	public void setDoc_time(String doc_time) {
		this.doc_time = doc_time;
	}
	public void setDoctor_department(String doctor_department) {
		this.doctor_department = doctor_department;
	}
	public void setDoctor_hospital(String doctor_hospital) {
		this.doctor_hospital = doctor_hospital;
	}
	public void setDoctor_introduction(String doctor_introduction) {
		this.doctor_introduction = doctor_introduction;
	}
	public void setDoctor_title(String doctor_title) {
		this.doctor_title = doctor_title;
	}
	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	@Override
	public String toString() {
		// Arrays.toString prints the attachment array's elements, so {"a.jpg","b.jpg"} shows as
		// [a.jpg, b.jpg] rather than an array identity. A null array, like any null String field,
		// appears as the text null.
		return "AskDocHistoryDTO [id=" + id + ", memberId=" + memberId
				+ ", clinetKey=" + clinetKey + ", familyId=" + familyId
				+ ", ask_avatar=" + ask_avatar + ", ask_username="
				+ ask_username + ", ask_date_time=" + ask_date_time
				+ ", ask_title=" + ask_title + ", content=" + content
				+ ", ask_reply=" + ask_reply + ", is_read=" + is_read
				+ ", description=" + description + ", attachments="
				+ attachments + ", doc_avatar=" + doc_avatar + ", doc_name="
				+ doc_name + ", doc_content=" + doc_content + ", doc_time="
				+ doc_time + ", attachmentstring="
				+ Arrays.toString(attachmentstring)
				+ ", customer_id_in_provider=" + customer_id_in_provider
				+ ", doctor_title=" + doctor_title + ", doctor_department="
				+ doctor_department + ", doctor_hospital=" + doctor_hospital
				+ ", doctor_introduction=" + doctor_introduction + "]";
	}
	
}
