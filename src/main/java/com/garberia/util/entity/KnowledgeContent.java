/*
 * Serializable entry holding an Id, a ClassId, a Title and a Content string, each set and read
 * directly with no checks.
 */
package com.garberia.util.entity;

import java.io.Serializable;

/**
 * 
 * @ClassName: KnowledgeContent 
 */
public class KnowledgeContent implements Serializable
{
  private int Id;
  /**
   * ClassId is only stored; no lookup or check against other records happens here.
   */
  private int ClassId;
  private String Title;
  private String Content;
	public int getClassId() {
		return ClassId;
	}
	public String getContent() {
		return Content;
	}
	public int getId() {
		return Id;
	}
	public String getTitle() {
		return Title;
	}
	public void setClassId(int classId) {
		ClassId = classId;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setTitle(String title) {
		Title = title;
	}
	@Override
	public String toString() {
		// Content is printed in full.
		return "KnowledgeContent [Id=" + Id + ", ClassId=" + ClassId
				+ ", Title=" + Title + ", Content=" + Content + "]";
	}
  
}
