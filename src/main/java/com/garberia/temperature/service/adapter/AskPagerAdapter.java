/*
 * Pages through images given as file paths. It builds one ImageView per page from the decoded file
 * and removes that view when the pager drops the page. setImagePaths must be called before the
 * pager asks for a count, because getCount reads the list directly.
 */
package com.garberia.temperature.service.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 提问功能图片页面适配器
 */
public class AskPagerAdapter extends PagerAdapter {
	private List imagePaths;
	private Context appContext;

	public AskPagerAdapter(Context context) {
		super();
		this.appContext = context.getApplicationContext();
	}

	public final void setImagePaths(List imagePaths) {
		this.imagePaths = imagePaths;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return this.imagePaths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView img = new ImageView(this.appContext);
		try {
			// An OutOfMemoryError while decoding is caught, so the page is still added to the
			// pager, only with no image.
			img.setImageBitmap(BitmapFactory.decodeFile((String) imagePaths.get(position)));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		((ViewPager) container).addView(img, 0);
		return img;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}
}
