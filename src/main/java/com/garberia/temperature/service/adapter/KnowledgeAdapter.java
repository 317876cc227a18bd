/*
 * Shows knowledge categories as list rows, setting each row's text from the category's class name.
 * Each row is inflated once and then reused through a holder stored in the view's tag.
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
import com.garberia.util.entity.Knowledge;

import java.util.List;

/**
 * 知识库功能的适配器
 */
public final class KnowledgeAdapter extends BaseAdapter {
	private List items;
	private Context context;
	private LayoutInflater inflater;

	public KnowledgeAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the raw element; callers cast it to Knowledge, as getView does.
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every position reports id 0, so these ids do not tell rows apart.
		return 0l;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		KnowledgeViewHolder holder;
		if (v == null) {
			holder = new KnowledgeViewHolder(this);

			v = this.inflater.inflate(R.layout.knowledge_adapter_item, null);
			holder.classNameView = (TextView) v.findViewById(R.id.tv_class_name);
			holder.iconView = (ImageView) v.findViewById(R.id.iv_class_logo_icon);
			v.setTag(holder);
		} else {
			holder = (KnowledgeViewHolder) v.getTag();
		}
		// On every bind, this prints the whole list and the row's class name to standard output,
		// and then sets the row text.
		if (this.items != null) {
			System.out.println("listKnowledges != null" + position + this.items.toString());
			System.out.println("listKnowledges.get(position).getClassName()"
					+ ((Knowledge) this.items.get(position)).getClassName());
			holder.classNameView.setText(((Knowledge) this.items.get(position)).getClassName());
		}
		return v;
	}
}
