/*
 * A ListView with a refresh_list header at position 0 that is scrolled out of sight with
 * setSelection(1) when attached, when an adapter is set and in several fling and release paths.
 * refreshState drives it: 1 is the idle pull state, 2 and 3 are mostly set from onScroll by how
 * much of the header shows, and 4 is refreshing, entered on release in state 3 or by a tap on the
 * header. In state 3, touch moves set the header's top padding from batched history points. The
 * class registers itself as the scroll listener and forwards each callback to the listener given
 * to setOnScrollListener.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garberia.temperature.R;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	private static int arrowResId = R.drawable.next;
	private RotateAnimation mFlipAnimation;
	// 下拉箭头的转180°动画
	private RotateAnimation mReverseFlipAnimation;
	private RefreshCallback refreshListener;
	private LayoutInflater inflater;
	private Context context;

	private View footerView;
	private int scrollState;
	int refreshState;
	/**
	 * Top padding from the inflated layout, the baseline every reset restores.
	 */
	private int headerPaddingTop;

	/**
	 * Set when a fling reaches the top, so later fling frames keep re-selecting position 1;
	 * cleared on the idle scroll state and at the start of every touch.
	 */
	private boolean bounceHack;

	private RelativeLayout headerView;
	private TextView lastUpdatedView;
	private ProgressBar progressBar;
	private TextView tipsView;
	private int headerHeight;
	private int touchStartY;
	private OnScrollListener externalScrollListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// 向上滚动的动画
		mFlipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mFlipAnimation.setInterpolator(new LinearInterpolator());
		mFlipAnimation.setDuration(250);
		mFlipAnimation.setFillAfter(true);

		// 向下滚动的动画
		mReverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
		mReverseFlipAnimation.setDuration(250);
		mReverseFlipAnimation.setFillAfter(true);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		footerView = inflater.inflate(R.layout.load_more, null);

		// Header
		headerView = (RelativeLayout) inflater.inflate(R.layout.refresh_list,
				this, false);
		tipsView = (TextView) headerView.findViewById(R.id.PullToRefresh_Tips);
		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		lastUpdatedView = (TextView) headerView.findViewById(R.id.lastupdate);

		headerView.setOnClickListener(new RefreshClickListener(this));
		headerPaddingTop = headerView.getPaddingTop();

		refreshState = 1;
		addHeaderView(headerView);// 添加头文件的借口
		// Goes to the superclass because this class overrides setOnScrollListener to store an
		// external listener instead.
		super.setOnScrollListener(this);

		// Measure the header
		ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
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
	}

	private void handleHistoryMove(MotionEvent e) {
		int size = e.getHistorySize();// 返回历史事件，只有active event history存在的时候。
		for (int i = 0; i < size; i++) {
			// Each historical sample is applied only in state 3, so in any other state the loop
			// changes nothing; the event's current Y is not used.
			if (refreshState == 3) {
				System.out.println("mRefreshState == RELEASE_TO_REFRESH");
				if (isVerticalFadingEdgeEnabled()) {
					setVerticalScrollBarEnabled(false);
				}
				int historicalY = ((int) e.getHistoricalY(i));
				// Calculate the padding to apply to the header
				int topPadding = (int) ((historicalY - touchStartY - headerHeight) / 1.7);
				// The offset is damped by 1.7: start 100, historical 300 and header height 60 give
				// (300 - 100 - 60) / 1.7 = 82.
				headerView.setPadding(headerView.getPaddingLeft(), topPadding,
						headerView.getPaddingRight(),
						headerView.getPaddingBottom());
			}
		}
	}

	private void resetHeaderPadding() {
		headerView.setPadding(headerView.getPaddingLeft(), headerPaddingTop,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
	}

	private void resetToPullState() {
		// The tips text is always made visible, but the header reset runs only on a change into
		// state 1.
		tipsView.setVisibility(View.VISIBLE);
		if (refreshState != 1) {
			refreshState = 1;
			resetHeaderPadding();
			tipsView.setText(R.string.pull_to_refresh);
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载层的弹出
	 */
	public final void setRefreshing() {
		resetHeaderPadding();
		progressBar.setVisibility(View.VISIBLE);
		tipsView.setText(R.string.refreshing);
		// The text is set, then hidden; INVISIBLE keeps its space in the header while the progress
		// bar shows.
		tipsView.setVisibility(View.INVISIBLE);
		refreshState = 4;
	}

	public final void notifyRefreshListener() {
		if (refreshListener != null) {
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Position 1 is the first adapter item, so selecting it scrolls the header out of view.
		setSelection(1);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				&& refreshState != 4) {
			System.out
					.println("mCurrentScrollState == SCROLL_STATE_TOUCH_SCROLL && mRefreshState != REFRESHING");
			// While dragging at the top, a partly hidden header gives state 2 with the
			// release_to_refresh text, and a fully shown one gives state 3 with the
			// list_footer_stop text; once in state 3, only a partly hidden header leaves it.
			if (firstVisibleItem == 0) {
				if ((headerView.getBottom() < headerHeight && headerView
						.getTop() < 0) || refreshState == 3) {
					if (headerView.getBottom() < headerHeight
							&& refreshState != 2) {
						tipsView.setText(R.string.release_to_refresh);
						refreshState = 2;
					}
				} else {
					tipsView.setText(R.string.list_footer_stop);
					refreshState = 3;
				}

			} else {

				resetToPullState();
			}

		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING
				&& firstVisibleItem == 0 && refreshState != 4) {
			System.out
					.println("mCurrentScrollState == SCROLL_STATE_FLING && firstVisibleItem == 0 && mRefreshState != REFRESHING");
			// A fling reaching the top is stopped at the first item instead of revealing the
			// header.
			setSelection(1);
			bounceHack = true;

		} else if (bounceHack
				&& scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			System.out
					.println("mBounceHack && mCurrentScrollState == SCROLL_STATE_FLING");
			setSelection(1);

		}

		if (externalScrollListener != null) {
			externalScrollListener
					.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		} else {
			System.out.println("mOnScrollListener == null");
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if (this.scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			bounceHack = false;
		}

		if (externalScrollListener != null) {
			externalScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		System.out.println("y=" + y);
		bounceHack = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			System.out.println("\u6211\u70b9\u51fb\u4e86_\u6309\u4e0b\u53bb");
			touchStartY = y;
			break;
		case MotionEvent.ACTION_UP:
			System.out.println("\u6211\u70b9\u51fb\u4e86_\u5f39\u8d77\u6765");
			// 打开滚轮
			if (!isVerticalScrollBarEnabled()) {
				System.out.println("isVerticalScrollBarEnabled");
				setVerticalScrollBarEnabled(true);
			}
			// Release decisions apply only at the top and never during a refresh.
			if (getFirstVisiblePosition() == 0 && refreshState != 4) {

				// Releasing in state 3 with the header's bottom at full height, or its top at or
				// below the list top, starts the refresh.
				if (((headerView.getBottom() >= headerHeight || headerView
						.getTop() >= 0) && refreshState == 3)) {
					System.out
							.println("mRefreshView.getBottom() >= mRefreshViewHeight || mRefreshView.getTop() >= 0)"
									+ "&& mRefreshState == RELEASE_TO_REFRESH");
					refreshState = 4;
					setRefreshing();
					notifyRefreshListener();
				} else if (headerView.getBottom() < headerHeight
						|| headerView.getTop() <= 0) {
					System.out
							.println("mRefreshView.getBottom() < mRefreshViewHeight || mRefreshView.getTop() <= 0");
					// A partly hidden header is reset to the pull state and scrolled away.
					resetToPullState();
					setSelection(1);
				} else if (headerView.getBottom() >= headerHeight
						&& headerView.getTop() > 0) {
					System.out
							.println("mRefreshState = RELEASE_TO_REFRESH;");
					// Header fully out without state 3 yet: state 3 is armed, but the header is
					// still hidden.
					refreshState = 3;
					setSelection(1);
				}

			}
			break;

		case MotionEvent.ACTION_MOVE:
			System.out.println("\u6211\u70b9\u51fb\u4e86_\u79fb\u52a8");
			System.out.println("y=" + y);
			handleHistoryMove(event);
			break;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		setSelection(1);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Replaces rather than adds: the list itself stays registered with the superclass and
		// forwards to this one.
		externalScrollListener = l;
	}
}
