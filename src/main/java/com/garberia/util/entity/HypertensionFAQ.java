/*
 * Serializable holder for one hypertension FAQ entry: an id, a title, content, a numeric tid and a
 * code string.
 */
package com.garberia.util.entity;

import java.io.Serializable;

/**
 * 高血压常见问题的javabean
 */
public class HypertensionFAQ implements Serializable {
	/**
	 * A fixed UID lets serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private int _id;
	private String title;
	private String content;
	private int tid;
	private String code;

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

	public int getTid() {
		return tid;
	}

	public String getTitle() {
		return title;
	}

	public int get_id() {
		return _id;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returns the value it stores, so setTid(5) yields 5 and can be used inside an expression.
	 */
	public int setTid(int tid) {
		return this.tid = tid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		return "HypertensionFAQ [_id=" + _id + ", title=" + title
				+ ", content=" + content + ", code=" + code + "]";
	}
}
