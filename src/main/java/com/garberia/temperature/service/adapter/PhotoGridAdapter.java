/*
 * Shows up to four picked photos as grid cells, plus one add cell while fewer than four are
 * picked. Each cell is a TextView whose background is the photo's bitmap. The add cell's click
 * listener sends a message to the sync handler of the app's Config.
 */
package com.garberia.temperature.service.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.config.Config;

import java.util.List;

/**
 * 提问功能中显示添加的图片的适配器
 */
public final class PhotoGridAdapter extends BaseAdapter {
	private Context					context;
	private LayoutInflater	inflater;
	Config									config;
	private List					items;

	public PhotoGridAdapter(Context context, List items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		// The application context must be a Config; otherwise this cast throws ClassCastException.
		this.config = ((Config) context.getApplicationContext());
	}

	@Override
	public final int getCount() {
		// Below 4 photos one extra cell is added for the add button: 2 photos give 3 cells, while
		// 4 photos give exactly 4.
		return this.items.size() < 4 ? this.items.size() + 1 : this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		PhotoViewHolder holder;
		if (v == null) {
			holder = new PhotoViewHolder(this);

			v = this.inflater.inflate(R.layout.ask_doctor_adapter_item, null);
			holder.textView = (TextView) v.findViewById(R.id.iv_photo);
			v.setTag(holder);
		} else {
			holder = (PhotoViewHolder) v.getTag();
		}
		// A recycled cell may have been hidden or given the add listener: each starts plain.
		holder.textView.setVisibility(View.VISIBLE);
		holder.textView.setOnClickListener(null);
		holder.textView.setClickable(false);
		if (this.items.size() < 4) {
			// The position equal to the photo count is the extra add cell. For example, with 2
			// photos, positions 0 and 1 show bitmaps and position 2 is the add cell. Every other
			// item must be a Bitmap.
			if (items.size() != position) {
				holder.textView.setBackgroundDrawable(new BitmapDrawable(
						(Bitmap) ((Bitmap) this.items.get(position))));
			} else {
				// With no photos (position 0) or with three photos (position 3), the add cell is
				// set to GONE. The icon and listener appear only with one or two photos.
				if ((position == 0) || (position == 3))
					holder.textView.setVisibility(8);
				else {
					holder.textView.setBackgroundDrawable(this.context.getResources()
							.getDrawable(R.drawable.aj_addpic));
					holder.textView.setOnClickListener(new AddPhotoClickListener(this));
				}
			}
		} else {
			holder.textView.setBackgroundDrawable(new BitmapDrawable(
					(Bitmap) ((Bitmap) this.items.get(position))));
		}
		return v;
	}
}
