/*
 * Lists knowledge content entries as rows, each showing the entry's title. Each row is inflated
 * once and then reused through a holder kept in the view's tag. Only getCount and getView read the
 * list: getItem returns null and getItemId returns 0 for every position.
 */
package com.garberia.temperature.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.entity.KnowledgeContent;

import java.util.List;

/**
 * 知识库内容列表界面的适配器
 */
public final class KnowledgeContentAdapter extends BaseAdapter {
	private Context					context;
	private LayoutInflater	inflater;
	private List					items;

	public KnowledgeContentAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * adapter中数据集中数据的个数
	 */
	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		KnowledgeContentViewHolder holder;
		if (v == null) {
			holder = new KnowledgeContentViewHolder(this);
			v = this.inflater.inflate(R.layout.knowledge_content_adapter_item, null);
			// The child views are found by numeric resource ids. If the inflated layout has no
			// view with an id, findViewById returns null, and the setText below then throws.
			holder.titleView = (TextView) v.findViewById(2131493054);
			holder.iconView = (ImageView) v.findViewById(2131493055);
			v.setTag(holder);
		} else {
			holder = (KnowledgeContentViewHolder) v.getTag();
		}
		if (this.items != null) {
			holder.titleView.setText(((KnowledgeContent) this.items.get(position)).getTitle());
		}
		return v;
	}
}
