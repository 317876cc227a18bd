/*
 * Holds the child views of one history row; they are looked up once at inflation and kept in the
 * row's tag, so recycled rows skip findViewById.
 */
package com.garberia.temperature.service.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.util.view.OvalHollowImageView;

public final class AskDocHistoryViewHolder {
	OvalHollowImageView	avatarView;
	LinearLayout		contentLayout;
	TextView			dateView;
	ImageView			arrowView;
	LinearLayout		rootLayout;
	TextView			replyView;
	TextView			titleView;
	TextView			usernameView;
}
