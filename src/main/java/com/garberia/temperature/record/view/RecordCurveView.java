/*
 * Draws a live temperature chart of the last five minutes: a grid of 16 rows by 5 one-minute
 * columns with the current time at the right edge, a left axis from 41 down to 35 (Celsius, or
 * those values converted to Fahrenheit), a large centre readout or status text, and the record
 * curve stroked with a scaled bitmap texture. Callers pass the Temp records and split indexes
 * through the constructor or setData, which also stores the readout value and display mode and
 * requests a redraw. onDraw captures the current time in now, derives column and row spacing from
 * the view size, then draws grid, readout, axis labels, curve and time labels in that order with
 * one shared paint. Record x positions come from timeToOffset relative to now, and y positions map
 * record temperatures 34 to 42 onto the plot height.
 */
package com.garberia.temperature.record.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.view.View;

import com.garberia.temperature.R;
import com.garberia.temperature.service.network.DensityUtil;
import com.garberia.util.DateUtils;
import com.garberia.util.DisplayUtil;
import com.garberia.util.entity.Temp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds all drawing state in fields; timeToOffset and the curve methods read now, viewWidth and
 * viewHeight, so they depend on onDraw having set those first in the same frame.
 */
public final class RecordCurveView extends View {
	/**
	 * Decoded once in the constructor and rescaled to the view size on every curve draw.
	 */
	private Bitmap textureBitmap; // 纹理图片的位图
	private Bitmap scaledBitmap; // 拉伸后的位图
	private Shader bitmapShader; // 位图着色器

	/**
	 * Reset at the start of each onDraw; every record offset and time label of a frame is measured
	 * against this one instant.
	 */
	private Calendar now; /* 当前日历 */
	private int viewWidth; /* 视图宽度 */
	private int viewHeight; /* 视图高度 */

	private Paint paint;
	private Paint valuePaint, unitPaint;
	private Calendar calendar;

	private String gridColor; /* 网格线颜色 */
	private int textSize = 10; /* 文字尺寸 */
	private int smallTextSize = 11; /* 文字尺寸 */
	private PathEffect dashEffect; /* 画笔效果 */
	private int paddingLeft = 0; /* 左边距 */
	private int paddingRight = 0; /* 右边距 */
	private int paddingTop = 10; /* 上边距 */
	private int paddingBottom = 20; /* 下边距 */
	/**
	 * Pixels the grid and time labels are shifted left, growing with the seconds of the current
	 * minute.
	 */
	private int scrollOffset; /* 滚动偏移量 */
	private int labelOffset = 40;
	private int labelWidth; /* 刻度文字宽度 */
	private Rect textBounds = new Rect(); /* 文字边界 */
	private String labelColor; /* 标签颜色 */
	private String timeColor; /* 时间颜色 */
	/**
	 * Elements are cast to Temp when drawn.
	 */
	private List records; /* 历史纪录列表 */
	/**
	 * Integer positions into records where the curve is broken into separately drawn pieces; they
	 * must lie within records and be non-decreasing, or subList throws.
	 */
	private List splitIndexes; /* 分割索引列表 */

	private int valueTextSize;
	private int unitTextSize;
	/**
	 * Starts at 0, so the placeholder readout shows until setData supplies a value.
	 */
	private Double temperatureValue = Double.valueOf(0.0D);
	private String unitText = "℃";
	/**
	 * 0 shows the temperature readout, 1 the monitoring text, 2 the not-measured text; any other
	 * value draws no centre text.
	 */
	private int displayMode = 0;
	private String emptyText = "--";
	private String decimalPoint = ".";
	private int extraSpacing;
	private int unitOffsetY = 25;
	private Context context;

	public RecordCurveView(Context context, List records, List splitIndexes) {
		super(context);
		this.context = context;
		this.records = records;
		this.splitIndexes = splitIndexes;
		calendar = Calendar.getInstance();
		// The resource is used only as the texture of the curve stroke.
		textureBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.ic_launcher);
		initialize();
	}

	/**
	 * 将时间转成像素点x
	 * 
	 * @param dateStr
	 *            时间字符串
	 * @param interval
	 *            网格水平间隔
	 * @return 相对于当前时间的像素偏移
	 */
	private int timeToOffset(String dateStr, int interval) {
		Calendar calendar2 = DateUtils.parseCalendar(dateStr);
		long timeInMillis = now.getTimeInMillis()
				- calendar2.getTimeInMillis(); /* 距离当前的毫秒数 */
		// Pixels per second is interval / 60, divided last, the same factor onDraw uses
		// for scrollOffset, so the points and the grid move in step. With interval 120 that is 2
		// px/s, so a record 90 s old lands 180 px left of the right edge.
		return -(int) ((timeInMillis / 1000) * interval / 60); /* 偏移像素 */
	}

	/**
	 * Converts the sp and dip sizes for the current density, reads the colours and builds fresh
	 * paints; onDraw calls it again at the end of each frame so the next frame starts from these
	 * defaults rather than from the shader, stroke width and text size left by drawing.
	 */
	private void initialize() {
		textSize = DensityUtil.spToPx(context, 10.0F);
		smallTextSize = DensityUtil.spToPx(context, 11.0F);
		paddingLeft = DensityUtil.dipToPx(context, 0.0F);
		paddingRight = DensityUtil.dipToPx(context, 0.0F);
		paddingTop = DensityUtil.dipToPx(context, 10.0F);
		paddingBottom = DensityUtil.dipToPx(context, 20.0F);

		valueTextSize = DensityUtil.spToPx(context, 50.0F);
		unitTextSize = DensityUtil.spToPx(context, 30.0F);
		extraSpacing = DensityUtil.spToPx(context, 20.0F);

		gridColor = context.getString(R.color.record_grid_color); // 网格线颜色
		labelColor = context.getString(R.color.label_color);
		timeColor = context.getString(R.color.graytext); // 时间颜色

		paint = new Paint();
		paint.setAntiAlias(true); /* 设置画笔无锯齿 */
		paint.setTextAlign(Align.LEFT); /* 设置文字居左对齐 */
		paint.setTextSize(textSize); /* 设置画笔文字尺寸 */
		paint.setStrokeWidth(1.0f); /* 设置画笔宽度 */
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.FILL); /* 设置画笔样式 */
		/* 虚线设置 */
		dashEffect = new DashPathEffect(new float[] { 5, 5, 5, 5 },
				1); /* 设置画笔效果 */

		valuePaint = new Paint();
		valuePaint.setColor(this.getResources().getColor(
				R.color.record_curve_line_color));
		valuePaint.setStyle(Style.FILL);
		valuePaint.setTextSize(valueTextSize);
		valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
		valuePaint.setPathEffect(null);

		unitPaint = new Paint();
	}

	/**
	 * 绘制温度曲线
	 * 
	 * @param canvas
	 *            画布
	 * @param viewWidth
	 *            视图宽度
	 * @param viewHeight
	 *            视图高度
	 * @param interval
	 *            网格水平间隔
	 */
	private void drawCurve(Canvas canvas, float viewWidth, float viewHeight,
			int interval) {
		// 获取当前位图的宽度和高度
		int bitmapWidth = textureBitmap.getWidth();
		int bitmapHeight = textureBitmap.getHeight();
		// 计算当前位图缩放比率
		float scaleXDate = viewWidth / bitmapWidth;
		// Uses the viewHeight field, which onDraw sets to the same height that is passed in, so
		// the texture is stretched to exactly cover the view.
		float scaleYDate = (float) this.viewHeight / bitmapHeight;
		// 对当前位图进行按比例缩放
		Matrix matrix = new Matrix();
		matrix.postScale(scaleXDate, scaleYDate);
		scaledBitmap = Bitmap.createBitmap(textureBitmap, 0, 0, bitmapWidth,
				bitmapHeight, matrix, true);
		// 创建一个与当前位图有关的位图着色器
		bitmapShader = new BitmapShader(scaledBitmap, TileMode.REPEAT,
				TileMode.REPEAT);
		paint.setShader(bitmapShader);
		paint.setPathEffect(null);
		paint.setStrokeWidth(5f); /* 设置画笔宽度 */
		paint.setStyle(Style.STROKE); /* 设置画笔样式 */
		// The plot height spans 80 tenths of a degree (34.0 to 42.0), so with a 400 px plot each
		// tenth is 5 px and a record of 37.5 sits (375 - 340) * 5 = 175 px above the plot bottom.
		Float heightFactor = (viewHeight - paddingBottom - paddingTop)
				/ 80.0F; /* 根据视图高度计算高度因子 */

		// Each piece between split indexes becomes its own path, so no line joins the last point
		// of one piece to the first of the next.
		if (splitIndexes.size() > 0) {
			// Reused for every piece; this works because drawSegment clears the list after drawing
			// it.
			List segmentTemps = new ArrayList(); /* 线段列表 */
			for (int i = 0; i < splitIndexes.size(); i++) {
				// With one index s the curve is drawn as records [0, s) and then [s, end).
				if (splitIndexes.size() == 1) {
					int splitIndex = (Integer) splitIndexes.get(i); /* 分割索引 */
					segmentTemps.addAll(records.subList(0, splitIndex)); /* 子列表 */
					/* 绘制当前线段 */
					drawSegment(segmentTemps, canvas, interval, heightFactor);
					segmentTemps.addAll(records.subList(splitIndex,
							records.size()));
					drawSegment(segmentTemps, canvas, interval, heightFactor);
				} else {
					// With several indexes, e.g. 3 and 7 over 10 records, the pieces are [0, 3),
					// [3, 7) and, at the last index, [7, 10).
					if (i == 0) {
						int splitIndex = (Integer) splitIndexes.get(i); /* 分割索引 */
						segmentTemps.addAll(records.subList(0, splitIndex));
						drawSegment(segmentTemps, canvas, interval,
								heightFactor);
					} else {
						int splitIndex = (Integer) splitIndexes.get(i); /* 分割索引 */
						int lastSplitIndex = (Integer) splitIndexes.get(i - 1); /* 上一个分割索引 */
						segmentTemps.addAll(records.subList(lastSplitIndex,
								splitIndex));
						drawSegment(segmentTemps, canvas, interval,
								heightFactor);
						if (i == splitIndexes.size() - 1) {
							segmentTemps.addAll(records.subList(splitIndex,
									records.size()));
							drawSegment(segmentTemps, canvas, interval,
									heightFactor);
						}
					}
				}
			}
		} else { /* 在没有分割索引的情况下 */
			// Set when a deleted record follows a drawn point, so the next kept record starts a
			// new subpath and the gap is left undrawn.
			boolean hasDelData = false; /* 是否存在被标记为删除的数据 */
			boolean isStartPoint = false; /* 是否对起始点 */
			Path tempCurvePath = new Path();
			/* 遍历温度记录 */
			for (int i = 0; i < records.size(); i++) {
				Temp temp = (Temp) records.get(i); /* 获取当前遍历到的温度 */
				// Deleted records before the first kept one add no point.
				if (!isStartPoint && temp.getIsDeleted() == 1) continue;
				if (!isStartPoint) {
					/* 当前第一个温度，移动一次 */
					tempCurvePath
							.moveTo(viewWidth - paddingRight
									+ timeToOffset(temp.getRecordDate(),
											interval), viewHeight
									- paddingBottom
									- ((temp.getTemp() * 10 - (34 * 10)) * heightFactor));
					isStartPoint = true;
				} else {
					if (temp.getIsDeleted() == 1) {
						hasDelData = true;
					} else {
						// For kept A, deleted B, kept C: A starts the path, B only sets the flag,
						// and C moves the pen, so A and C are not joined.
						if (hasDelData) { /* 删除的数据之后重新起笔 */
							tempCurvePath
									.moveTo(viewWidth
											- paddingRight
											+ timeToOffset(temp.getRecordDate(),
													interval), viewHeight
											- paddingBottom
											- ((temp.getTemp() * 10 - (34 * 10)) * heightFactor));
							hasDelData = false;
						} else {
							tempCurvePath
									.lineTo(viewWidth
											- paddingRight
											+ timeToOffset(temp.getRecordDate(),
													interval), viewHeight
											- paddingBottom
											- ((temp.getTemp() * 10 - (34 * 10)) * heightFactor));
						}
					}
				}
			}
			// All subpaths are stroked in one call with the textured 5 px stroke set above.
			canvas.drawPath(tempCurvePath, paint);
		}
	}

	/**
	 * 绘制左侧坐标轴说明标签
	 * 
	 * @param canvas
	 * @param startY
	 */
	private void drawAxisLabels(Canvas canvas, int startY) {
		// Each axis label moves down two grid rows, since one degree spans 2 of the 16 rows.
		int jindex = 2; /* 网格行倍数 */
		paint.setColor(Color.parseColor(labelColor)); /* 设置画笔颜色 */
		paint.setPathEffect(null);
		paint.setStyle(Style.FILL); /* 设置画笔样式 */
		paint.setTextSize(smallTextSize);

		/* 绘制单位 */
		String auxiliary = DisplayUtil.getTemperatureUnit(context);
		paint.getTextBounds(DisplayUtil.getTemperatureUnit(context), 0,
				auxiliary.length(), textBounds);
		int height = textBounds.height(); /* 文字高度 */
		// The unit symbol sits at the top left, vertically centred on the top grid line.
		canvas.drawText(auxiliary, paddingLeft,
				height / 2 + paddingTop, paint);
		if (DisplayUtil.getTemperatureUnit(context).equals("℃")) {
			// Seven labels, 41 down to 35, at rows 2 to 14; 41 maps to (410 - 340) / 80 = 14/16 of
			// the plot height from the bottom, which is row 2 from the top, matching the curve
			// scale.
			for (int i = 41; i > 34; i--) {
				String values = Integer.toString(i);
				paint.getTextBounds(values, 0, values.length(), textBounds);
				int height2 = textBounds.height();
				/* 将摄氏度画在网格线上面 */
				canvas.drawText(values, paddingLeft,
						height2 / 2 + paddingTop + startY * jindex, paint);
				jindex += 2;
			}
		} else {
			for (int i = 41; i > 34; i--) {
				// Converts the Celsius row value and rounds to two decimals, e.g. 41 gives 105.8,
				// so the rows keep the Celsius spacing but show Fahrenheit text.
				String valuesHui = Float.toString(Math.round((i * 9.0F / 5.0F + 32.0F) * 100.0F) / 100.0F);
				paint.getTextBounds(valuesHui, 0, valuesHui.length(), textBounds);
				int height2 = textBounds.height();
				/* 将华氏度画在网格线上面 */
				canvas.drawText(valuesHui, paddingLeft,
						height2 / 2 + paddingTop + startY * jindex, paint);
				jindex += 2;
			}
		}
	}

	/**
	 * Stores new data and readout value, then invalidate schedules onDraw; the lists are kept as
	 * passed, not copied here.
	 */
	public final void setData(List records, List splitIndexes,
			double temperature, int alarmMode) {
		displayMode = alarmMode;
		if (DisplayUtil.getTemperatureUnit(context).equals("℃")) { /* 若选中摄氏度 */
			// Rounds to two decimals, e.g. 36.567 becomes 36.57.
			temperatureValue = (double) Math.round(temperature * 100D) / 100D;
			unitText = "℃";
		} else {
			unitText = "℉";
			// Converts before rounding, e.g. 37 becomes 98.6; a reading of 0 becomes 32, which
			// onDraw treats like 0 and shows the placeholder for.
			temperatureValue = (double) Math.round((temperature * 9D / 5D + 32D) * 100D) / 100D;
		}
		this.records = records;
		this.splitIndexes = splitIndexes;
		invalidate();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas); /* 调用父类的绘制方法 */
		now = Calendar.getInstance(); /* 获取当前日历 */
		viewWidth = this.getWidth(); /* 获取视图宽度 */
		viewHeight = this.getHeight(); /* 获取视图高度 */
		// Five columns across the width, one minute each, matching the interval / 60 pixels per
		// second used by timeToOffset.
		int horizontalInterval = (viewWidth - paddingRight - paddingLeft) / 5; /* 网格水平间隔 */
		// Sixteen rows, two per degree over the 34 to 42 range.
		int verticalInterval = (viewHeight - paddingTop - paddingBottom) / 16; /* 网格垂直间隔 */

		/* 根据秒钟数偏移坐标系 */
		int second = now.get(13);
		calendar.set(now.get(1), now.get(2), now.get(5), now.get(11),
				now.get(12), now.get(13));
		// With a 120 px column and 30 s past the minute, everything time-based shifts 60 px left,
		// half a column.
		scrollOffset = horizontalInterval * second / 60;

		/* 绘制未对齐的，虚线，垂直网格 */
		for (int i = 0; i < 6; i++) {
			Path gridPath = new Path(); /* 新建路径 */
			paint.setColor(Color.parseColor(gridColor)); /* 设置画笔颜色 */
			paint.setStyle(Style.STROKE); /* 设置画笔样式 */
			paint.setPathEffect(dashEffect); /* 设置画笔效果 */
			/* 添加路径路标 */
			gridPath.moveTo(paddingLeft + horizontalInterval * i
					- scrollOffset, paddingTop);
			/* 添加路径路标 */
			gridPath.lineTo(paddingLeft + horizontalInterval * i
					- scrollOffset, viewHeight - paddingBottom);
			canvas.drawPath(gridPath, paint); /* 绘制路径 */
		}

		/* 绘制水平网格 */
		for (int i = 0; i < 17; i++) {
			// Even rows lie on whole degrees and are solid; odd rows are half degrees and dashed.
			if (i % 2 == 0) { /* 绘制对齐的，实线，水平网格 */
				Path gridPath = new Path();
				paint.setColor(Color.parseColor(gridColor));
				paint.setStyle(Style.STROKE);
				paint.setPathEffect(null);
				// Solid lines start after the width of a two-digit label so they do not run
				// through the axis text; the bottom line at row 16 spans the full width.
				labelWidth = (int) paint
						.measureText("40");
				if (i == 16) {
					gridPath.moveTo(paddingLeft, paddingTop
							+ verticalInterval * i);
					gridPath.lineTo(viewWidth - paddingRight, paddingTop
							+ i * verticalInterval);
				} else {
					gridPath.moveTo(labelWidth + paddingLeft, paddingTop
							+ verticalInterval * i);
					gridPath.lineTo(viewWidth - paddingRight, paddingTop
							+ verticalInterval * i);
				}
				canvas.drawPath(gridPath, paint);
			} else { /* 绘制未对齐的，虚线，水平网格 */
				Path gridPath = new Path(); /* 新建路径 */
				paint.setColor(Color.parseColor(gridColor)); /* 设置画笔颜色 */
				paint.setStyle(Style.STROKE); /* 设置画笔样式 */
				paint.setPathEffect(dashEffect); /* 设置画笔效果 */
				gridPath.moveTo(paddingLeft, paddingTop + i * verticalInterval);
				gridPath.lineTo(viewWidth - paddingRight, paddingTop
						+ i * verticalInterval);
				canvas.drawPath(gridPath, paint);
			}
		}

		/* 绘制中间的温度值或状态 */
		int viewWidth2 = viewWidth; /* 设置当前视图2宽度 */
		unitPaint.setColor(this.getResources().getColor(
				R.color.record_curve_line_color));
		unitPaint.setStyle(Style.FILL);
		unitPaint.setTextSize(unitTextSize);
		unitPaint.setTypeface(Typeface.DEFAULT_BOLD);
		unitPaint.setPathEffect(null);
		if (temperatureValue != null) {
			switch (displayMode) {
			case 0: /* 显示体温 */
				// Parsed as 0 || (32 && Fahrenheit), so a Celsius 0 or its Fahrenheit equivalent
				// 32 shows "--.--" followed by the unit.
				if (temperatureValue == 0 || temperatureValue == 32
						&& unitText.equals("℉")) {
					String valueStr = emptyText;
					canvas.drawText(valueStr, viewWidth2 / 2 - (int) valuePaint
							.measureText(emptyText), verticalInterval * 5
							+ paddingTop, valuePaint);
					String pointStr = decimalPoint;
					canvas.drawText(pointStr, viewWidth2 / 2 + (int) valuePaint
							.measureText(decimalPoint) / 4, verticalInterval
							* 5 + paddingTop, valuePaint);
					String decimalsStr = emptyText;
					canvas.drawText(decimalsStr, viewWidth2 / 2 + 1.5F
							* (int) valuePaint.measureText(decimalPoint),
							verticalInterval * 5 + paddingTop, unitPaint);
					String unitStr = unitText;
					canvas.drawText(unitStr, viewWidth2 / 2 + 2
							* (int) valuePaint.measureText(decimalPoint)
							+ (int) unitPaint.measureText(emptyText),
							verticalInterval * 5 + paddingTop, unitPaint);
				} else {
					// The integer part is drawn ending at the centre in the large paint, the point
					// just right of it and the decimals in the smaller unit paint, e.g. 36.5
					// splits to "36" and "5".
					String[] dec = (temperatureValue + "").split("\\.");
					if (dec[1].length() == 1) {
						String valueStr = dec[0];
						canvas.drawText(valueStr, viewWidth2 / 2
								- (int) valuePaint.measureText(dec[0]),
								verticalInterval * 5 + paddingTop, valuePaint);
						String pointStr = decimalPoint;
						canvas.drawText(pointStr, viewWidth2 / 2
								+ (int) valuePaint.measureText(decimalPoint)
								/ 4, verticalInterval * 5 + unitOffsetY,
								valuePaint);
						// A single decimal is padded with a trailing zero, so 36.5 shows as 36.50.
						String decimalsStr = dec[1] + "0";
						canvas.drawText(decimalsStr, viewWidth2 / 2 + 1.5F
								* (int) valuePaint.measureText(decimalPoint),
								verticalInterval * 5 + unitOffsetY, unitPaint);
						String unitStr = unitText + "";
						canvas
								.drawText(unitStr, viewWidth2 / 2
										+ 2
										* (int) valuePaint
												.measureText(decimalPoint)
										+ (int) unitPaint.measureText(dec[1]
												+ "0"), verticalInterval * 5
										+ paddingTop, unitPaint);
					} else {
						String valueStr = dec[0];
						canvas.drawText(valueStr, viewWidth2 / 2
								- (int) valuePaint.measureText(dec[0]),
								verticalInterval * 5 + paddingTop, valuePaint);
						String pointStr = decimalPoint;
						canvas.drawText(pointStr, viewWidth2 / 2
								+ (int) valuePaint.measureText(decimalPoint)
								/ 4, verticalInterval * 5 + unitOffsetY,
								valuePaint);
						String decimalsStr = dec[1];
						canvas.drawText(decimalsStr, viewWidth2 / 2 + 1.5F
								* (int) valuePaint.measureText(decimalPoint),
								verticalInterval * 5 + unitOffsetY, unitPaint);
						String unitStr = unitText + "";
						canvas.drawText(unitStr, viewWidth2 / 2 + 2
								* (int) valuePaint.measureText(decimalPoint)
								+ (int) unitPaint.measureText(dec[1]),
								verticalInterval * 5 + paddingTop, unitPaint);
					}
				}
				break;
			case 2: /* 未测量状态 */
				// The text is centred by moving left half of its measured width.
				String valueStr2 = context.getResources().getString(
						R.string.record_unused_title);
				canvas.drawText(valueStr2, viewWidth2 / 2
						- (int) valuePaint.measureText(context.getResources()
								.getString(R.string.record_unused_title)) / 2,
						verticalInterval * 5 + paddingTop, valuePaint);
				break;
			case 1: /* 正在监测状态 */
				String valueStr3 = context.getResources().getString(
						R.string.title_curve_chart_monitoring2);
				canvas.drawText(valueStr3, viewWidth2 / 2
						- (int) valuePaint.measureText(context.getResources()
								.getString(R.string.title_curve_chart_monitoring2)) / 2,
						verticalInterval * 5 + paddingTop, valuePaint);
				break;
			default:
				break;
			}
		}
		/* 绘制左侧说明标签 */
		drawAxisLabels(canvas, verticalInterval);
		/* 绘制曲线 */
		drawCurve(canvas, viewWidth, viewHeight, horizontalInterval);
		/* 绘制下面的时间标签 */
		for (int index = 0; index < 6; index++) {
			paint.setColor(Color.parseColor(timeColor));
			paint.setPathEffect(null);
			paint.setTextSize(textSize);
			paint.setStyle(Style.FILL);
			// Removes the texture shader drawCurve left on the paint, which would otherwise colour
			// the time labels.
			paint.setShader(null);
			int hour = now.get(Calendar.HOUR_OF_DAY); /* 获取当前小时 */
			int minute = now.get(Calendar.MINUTE); /* 获取当前分钟 */
			// Hour and minute are reset from now each iteration because the previous iteration's
			// add moved calendar back.
			calendar.set(Calendar.MINUTE, minute); /* 设置分钟 */
			calendar.set(Calendar.HOUR_OF_DAY, hour); /* 设置小时 */
			// Index 0 is five minutes back and index 5 is the current minute, e.g. at 14:03 the
			// labels read 13:58 to 14:03.
			calendar.add(Calendar.MINUTE, -(6 - (index + 1))); /* 在当前分钟数上添加偏移量 */
			int tempMinute = calendar.get(Calendar.MINUTE);
			String hourStr = Integer.toString(calendar
					.get(Calendar.HOUR_OF_DAY)); /* 获取设置后的小时字符串 */
			String minuteStr = Integer.toString(tempMinute); /* 获取设置后的分钟字符串 */
			if (hourStr.length() == 1) { /* 若需要填补0 */
				hourStr = "0" + hourStr;
			}
			/* 若需要填补0 */
			String timeDataStr = minuteStr.length() == 1 ? hourStr
					+ ":"
					+ "0"
					+ minuteStr : hourStr + ":" + minuteStr;
			paint.getTextBounds(timeDataStr, 0, timeDataStr.length(), textBounds);
			int height = textBounds.height();
			int widht = textBounds.width();
			// Each label is centred on its vertical grid line and placed one text height below the
			// plot bottom, moving left with the grid.
			canvas.drawText(timeDataStr, paddingLeft + horizontalInterval
					* index - widht / 2 - scrollOffset, height + viewHeight
					- paddingBottom, paint);
		}
		// Rebuilds the paints so the next frame does not inherit this frame's shader, stroke width
		// or text size.
		initialize();
	}

	/**
	 * Draws one piece of the curve with the same deleted-record gaps as the unsplit case in
	 * drawCurve, using the paint that drawCurve configured.
	 */
	private void drawSegment(List segments, Canvas canvas, int interval,
			Float heightFactor) {
		boolean hasDelData = false; /* 是否存在被删除的数据 */
		boolean isFirstTemp = false; /* 是否对首个温度数据点 */
		Path segment = new Path();
		/* 遍历温度段 */
		for (int n = 0; n < segments.size(); n++) {
			Temp temp = (Temp) segments.get(n); /* 获取当前遍历到的温度 */
			// Deleted records before the first kept one add no point.
			if (!isFirstTemp && temp.getIsDeleted() == 1) continue;
			if (!isFirstTemp) { /* 若是第一个点 */
				/* 当前第一个温度,移动一次 */
				segment.moveTo(viewWidth - paddingRight
						+ timeToOffset(temp.getRecordDate(), interval),
						viewHeight
								- paddingBottom
								- ((temp.getTemp() * 10 - (34 * 10)) * heightFactor));
				isFirstTemp = true;
			} else { /* 若不是第一个点 */
				/* 若当前数据已经被删除 */
				if (temp.getIsDeleted() == 1) {
					hasDelData = true;
				} else { /* 若当前数据没有被删除 */
					if (hasDelData) { /* 若该线段中有已经被删除的数据 */
						segment.moveTo(viewWidth
								- paddingRight
								+ timeToOffset(temp.getRecordDate(), interval),
								viewHeight
										- paddingBottom
										- ((temp.getTemp() * 10 - (34 * 10)) * heightFactor));
						hasDelData = false; /* 重置hasDelData为初始状态 */
					} else { /* 若线段中没有已经被删除的数据 */
						segment.lineTo(viewWidth
								- paddingRight
								+ timeToOffset(temp.getRecordDate(), interval),
								viewHeight
										- paddingBottom
										- ((temp.getTemp() * 10 - (34 * 10)) * heightFactor));
					}
				}
			}
		}
		canvas.drawPath(segment, paint);
		// Empties the caller's list, which drawCurve relies on to reuse one list for every piece
		// without points piling up.
		segments.clear();
	}

	/**
	 * Passes the incoming measure specs straight to setMeasuredDimension as the measured width and
	 * height.
	 */
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}
}
