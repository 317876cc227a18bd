/*
 * Shared mutable settings, plus two number helpers used when showing temperatures.
 */
package com.garberia.util;

public final class AppConfig {

	/** 
	 * 默认分页
	 */
	public static  int DEFAULT_PAGE = 1;
	public static  int TIMEOUT_SECONDS = 30;

	public static  String ASK_PATH="/garberia/bluebp/ask/";
	public static  String DATABASE_PATH="/garberia/bluebp/databases/";
	
	public static  boolean DEBUG_MODE=false;
	/** Set when the measuring screen must reload its data on its next resume. */
	public static boolean needRefresh = false;
	/**
	 * Rounds to steps of 1/toDivide: roundTo(98.96f, 10) gives round(989.6) = 990, then 99.0.
	 */
	public static float roundTo(float f, int toDivide) {
		  f = Math.round(f * toDivide);
		  return f / toDivide;
		}
	/**
	 * Any unit other than "℃" is treated as Fahrenheit: 37.0 becomes 32 + 66.6 = 98.6, rounded to
	 * one decimal.
	 */
	public static String formatTemperature(float temperature,String unit){
		if(unit.equals("℃")){// ℃ 
			return Float.toString(temperature);
		}else{
			return Float.toString(roundTo((float)(32+temperature*1.8),10));
		}
		
	}

}
