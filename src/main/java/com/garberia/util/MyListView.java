/*
 * A ListView whose refresh_list header is hidden by a negative top padding equal to its measured
 * height and pulled into view by dragging at the top. Touches are handled only after
 * setOnRefreshListener, and a pull starts only while onScroll reports position 0 as first visible.
 * The header moves a third of the finger's travel; releasing in RELEASE_TO_REFRESH switches to
 * REFRESHING, shows the whole header with its progress bar and calls onRefresh, and the header
 * stays shown until resetHeader.
 */
package com.garberia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import com.garberia.temperature.R;

public class MyListView extends ListView implements AbsListView.OnScrollListener {

	private LayoutInflater inflater;

	private LinearLayout headerView;
	private ProgressBar progressBar;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	/**
	 * 头部布局的宽高值
	 */
	private int headerHeight;
	private int headerWidth;

	/**
	 * Finger Y where the current pull began; every header offset is measured from it.
	 */
	private int startY;
	private int firstVisibleItem;
	private boolean pendingRefresh;
	private boolean pulling;

	private int state;// 顶部状态

	/**
	 * 0. 放松刷新<br>
	 * 1.下拉刷新<br>
	 * 2.刷新<br>
	 * 3.空闲/回弹中<br>
	 * 4./准备非刷新
	 */
	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int THEEND_TO_NOTHING = 3;
	private static final int RELEASE_TO_NOTHING = 4;

	private boolean hasListener;
	private Callback refreshListener;

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * 初始化成员变量
	 */
	private void init(Context context) {
		setCacheColorHint(context.getResources().getColor(R.color.transparent));
		inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater
				.inflate(R.layout.refresh_list, null);

		progressBar = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);
		// 测量头部布局
		ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
		// The header was inflated without a parent, so it may have no layout params; default ones
		// let it be measured before it is attached.
		if (headerParams == null) {
			headerParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, headerParams.width);
		int heightSpec;
		if (headerParams.height > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec(headerParams.height,
					View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		headerView.measure(widthSpec, heightSpec);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();

		// A top padding of minus the height pushes the content fully above the list top; a header
		// 80 px tall gets -80.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();

		// Added as not selectable, it occupies position 0, which is why firstVisibleItem 0 means
		// the list is at its top.
		addHeaderView(headerView, null, false);
		setOnScrollListener(this);

		// 向上滚动的动画
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		// 向下滚动的动画
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		// 初始时刷新状态
		state = THEEND_TO_NOTHING;
		hasListener = false;
	}

	/**
	 * 根据顶部状态更新顶部布局
	 */
	private void updateHeaderState() {
		// Case numbers match the state constants; state 2 sets padding 0 to show the whole header,
		// state 3 restores the hiding padding, and any other value changes nothing.
		switch (state) {
		case 0:
			this.progressBar.setVisibility(View.GONE);
			break;
		case 1:
			this.progressBar.setVisibility(View.GONE);
			if (pendingRefresh) {
				pendingRefresh = false;
			}
			break;
		case 2:
			this.headerView.setPadding(0, 0, 0, 0);
			this.progressBar.setVisibility(View.VISIBLE);
			break;
		case 3:
			this.headerView.setPadding(0, -1 * headerHeight, 0, 0);
			this.progressBar.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * 外界改变顶部状态
	 */
	public final void resetHeader() {
		this.state = THEEND_TO_NOTHING;
		updateHeaderState();
	}

	public final void setBaseAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * 向外界调用
	 */
	public final void setOnRefreshListener(Callback onRefreshListener) {
		refreshListener = onRefreshListener;
		// hasListener becomes true even for a null callback; touches are then handled, and
		// onRefresh is skipped by the null check.
		hasListener = true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!hasListener)
			return super.onTouchEvent(event);
		int historyY = 0;
		switch (event.getAction()) {
		// 按下动作
		case MotionEvent.ACTION_DOWN:
			if (firstVisibleItem == 0 && !pulling) {
				pulling = true;
				startY = (int) event.getY();
			}
			break;

		// 松开动作
		case MotionEvent.ACTION_UP:
			// 正常松开
			if (state != REFRESHING && state != RELEASE_TO_NOTHING) {
				// 只有下拉刷新
				if (state == PULL_TO_REFRESH) {
					state = THEEND_TO_NOTHING;
					updateHeaderState();
				}

				// 松手刷新
				if (state == RELEASE_TO_REFRESH) {
					// 顶部变为刷新
					state = REFRESHING;
					updateHeaderState();
					// The callback fires once per release past the threshold, after the header
					// already shows its progress bar.
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
			}
			pulling = false;
			pendingRefresh = false;
			break;
		case MotionEvent.ACTION_MOVE:
			historyY = (int) event.getY();
			// If the list reaches the top during a move, the pull starts from the current Y, so
			// the header does not jump.
			if (!pulling && firstVisibleItem == 0) {
				pulling = true;
				startY = historyY;
			}

			if (state != REFRESHING && pulling && state != RELEASE_TO_NOTHING) {
				// 回弹刷新
				if (state == RELEASE_TO_REFRESH) {
					setSelection(0);

					// Travel is divided by 3: with a header 80 px tall, moving back under 240 px
					// but still below the anchor drops to PULL_TO_REFRESH, and moving back to or
					// above the anchor ends the pull.
					if ((historyY - startY) / 3 < headerHeight
							&& historyY - startY > 0) {
						state = PULL_TO_REFRESH;
						updateHeaderState();

					} else if (historyY - startY <= 0) {
						state = THEEND_TO_NOTHING;
						updateHeaderState();
					}
				}

				// 最小刷新,否则回弹
				if (state == PULL_TO_REFRESH) {
					setSelection(0);

					// 高度足够
					if ((historyY - startY) / 3 >= headerHeight) {
						// Three header heights of travel arm the refresh, which is 240 px for an
						// 80 px header.
						state = RELEASE_TO_REFRESH;
						pendingRefresh = true;

						updateHeaderState();
					}
					// 不够, 也不回弹
					else if (historyY - startY <= 0) {
						state = THEEND_TO_NOTHING;
						updateHeaderState();
					}
				}

				// 空闲, 下拉刷新
				if (state == THEEND_TO_NOTHING && historyY - startY > 0) {
					// The checks run in sequence, so one move can go from idle to PULL_TO_REFRESH
					// and get its padding in the same event.
					state = PULL_TO_REFRESH;
					updateHeaderState();
				}

				// 最小刷新时, 刷新位移
				if (state == PULL_TO_REFRESH) {
					// An 80 px header dragged 120 px gets padding -80 + 40 = -40, so half of it is
					// visible.
					headerView.setPadding(0,
							-1 * headerHeight + (historyY - startY) / 3, 0, 0);
				}

				// 回弹刷新时, 刷新位移
				if (state == RELEASE_TO_REFRESH) {
					// Past the threshold the padding turns positive: a 300 px drag gives 100 - 80
					// = 20, pushing the header below its own height.
					headerView.setPadding(0, (historyY - startY) / 3
							- headerHeight, 0, 0);
				}
			}
			break;

		}
		return super.onTouchEvent(event);
	}
}
