/*
 * Binds a list of ask-history entries to list rows, each showing an avatar, a user name, a date, a
 * title and a reply. Avatars live in a separate list that is indexed by row position. The
 * constructor loads that list, and refreshAvatars replaces it and redraws the list. Each row is
 * inflated once and then reused through a holder kept in the view's tag.
 */
package com.garberia.temperature.service.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.temperature.R;
import com.garberia.util.AvatarImageLoader;
import com.garberia.util.entity.AskDocHistoryDTO;
import com.garberia.util.view.OvalHollowImageView;

import java.util.List;

public final class AskDocHistoryAdapter extends BaseAdapter {
	private List	histories;
	private LayoutInflater	inflater;
	public List avatars = null;

	public AskDocHistoryAdapter(Context context, List histories) {
		this.histories = histories;
		this.inflater = LayoutInflater.from(context);
		// The avatar list may end up shorter than the history list, or may hold null entries;
		// getView falls back to a default icon in both cases.
		this.avatars = AvatarImageLoader.loadAskAvatars(context, histories);
	}

	/**
	 * 刷新头像
	 */
	public final void refreshAvatars(Context context, int index) {
		// Replaces the whole avatar list with the loader's result for this index.
		// notifyDataSetChanged then makes the visible rows bind again with the new list.
		this.avatars = AvatarImageLoader.loadAskAvatar(context, this.histories, index);
		notifyDataSetChanged();
	}

	/**
	 * The history handler's name for refreshAvatars.
	 */
	public final void refreshItem(Context context, int index) {
		refreshAvatars(context, index);
	}

	@Override
	public final int getCount() {
		return this.histories.size();
	}

	@Override
	public final Object getItem(int position) {
		return (AskDocHistoryDTO) this.histories.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every element must be an AskDocHistoryDTO; any other element type throws
		// ClassCastException here and in getView.
		return ((AskDocHistoryDTO) this.histories.get(position)).getId();
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		AskDocHistoryViewHolder holder;
		if (v == null) {
			holder = new AskDocHistoryViewHolder();
			v = this.inflater.inflate(R.layout.ask_adapter_item, null);
			holder.rootLayout = (LinearLayout) v.findViewById(R.id.layout_history_adapter_root);
			holder.avatarView = (OvalHollowImageView) v.findViewById(R.id.iv_doctor_photo);
			holder.usernameView = (TextView) v.findViewById(R.id.tv_doctor_name);
			holder.contentLayout = (LinearLayout) v.findViewById(R.id.layout_ask_adapter_right);
			holder.dateView = (TextView) v.findViewById(R.id.tv_ask_date_time);
			holder.titleView = (TextView) v.findViewById(R.id.tv_ask_title);
			holder.replyView = (TextView) v.findViewById(R.id.tv_ask_reply);
			holder.arrowView = (ImageView) v.findViewById(R.id.iv_right_arrow);
			// 8 is View.GONE and 0 is View.VISIBLE. These are set only when the row is inflated,
			// so recycled rows keep the same states.
			holder.arrowView.setVisibility(8);
			holder.contentLayout.setVisibility(0);
			v.setTag(holder);
		} else {
			holder = (AskDocHistoryViewHolder) v.getTag();
		}
		// The size check runs before get, so get never goes out of range. For example, with 5
		// histories and 3 avatars, rows 3 and 4 get the default icon.
		if ((this.avatars.size() <= position) || (this.avatars.get(position) == null))
			holder.avatarView.setImageResource(R.drawable.mydoctor_icon);
		else {
			holder.avatarView.setImageDrawable((Drawable) this.avatars.get(position));
		}
		holder.usernameView
				.setText(((AskDocHistoryDTO) this.histories.get(position)).getAsk_username());
		holder.dateView.setText(((AskDocHistoryDTO) this.histories.get(position))
				.getAsk_date_time());
		holder.titleView
				.setText(((AskDocHistoryDTO) this.histories.get(position)).getAsk_title());
		holder.replyView
				.setText(((AskDocHistoryDTO) this.histories.get(position)).getAsk_reply());

		return v;
	}
}
