/*
 * Serializable pair of an int Id and a ClassName string, each read and written directly with no
 * checks. toString prints both and shows null for an unset name.
 */
package com.garberia.util.entity;

import java.io.Serializable;

/**
 * 
 * @ClassName: Knowledge 
 */
public class Knowledge implements Serializable
{
  private int Id;
  private String ClassName;
	public String getClassName() {
		return ClassName;
	}
	public int getId() {
		return Id;
	}
	public void setClassName(String className) {
		ClassName = className;
	}
	public void setId(int id) {
		Id = id;
	}
	@Override
	public String toString() {
		return "Knowledge [Id=" + Id + ", ClassName=" + ClassName + "]";
	}
  
}
