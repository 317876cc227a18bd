/*
 * View base holding text and gap sizes as sp/dp numbers. initialize passes the text size through
 * DensityUtil.sp2px and the gaps through dip2px, loads the label string and builds the shared
 * paint. The pixel fields hold the raw numbers until initialize runs. paint stays null until then,
 * so initialize must precede setPaintColor or any drawing. resetDefaults and resetTextSize only
 * restore the unit values; initialize has to run again before the pixel fields reflect them.
 */
package com.garberia.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.temperature.service.network.DensityUtil;

public class BaseView extends View{

	protected String label;
	protected int textSize=10;
	protected int gapSmall=15;
	protected int gapMedium=15;
	protected int gapLarge=10;
	protected int gapXLarge=20;
	private int textSizeSp=10;
	private int gapSmallSp=15;
	private int gapMediumSp=15;
	private int gapLargeSp=10;
	private int gapXLargeSp=20;
	
	protected Context context;
	protected Paint paint;
	
	public BaseView(Context context) {
		super(context);
		this.context=context;
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	
	protected final void resetDefaults() {
		gapSmallSp = 15;
		gapMediumSp = 15;
		gapLargeSp = 10;
		gapXLargeSp = 20;
	}
	
	protected final void resetTextSize() {
		textSizeSp = 10;
	}
	
	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
	 */
	protected final void setPaintColor(String color) {
		this.paint.setColor(Color.parseColor(color));
	}
	
	protected final void initialize() {
		textSize=DensityUtil.sp2px(context, textSizeSp);
		gapSmall=DensityUtil.dip2px(context, gapSmallSp);
		gapMedium=DensityUtil.dip2px(context, gapMediumSp);
		gapLarge=DensityUtil.dip2px(context, gapLargeSp);
		gapXLarge=DensityUtil.dip2px(context, gapXLargeSp);
		this.label =context.getString(R.string.temperature_header_suffix);
		this.paint=new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setTextAlign(Paint.Align.LEFT);
		this.paint.setTextSize(this.textSize);
	    this.paint.setStrokeWidth(1.0f);
	    this.paint.setColor(Color.BLACK);
	    this.paint.setStyle(Paint.Style.FILL);
	}

}
