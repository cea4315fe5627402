/*
 * ListView with a refresh header as row 0 and a tap-to-load-more footer. Dragging down while row 0
 * is visible stretches the header to half the finger travel; releasing at or past headerHeight
 * enters the refreshing state and calls Listener.onRefresh, and the owner must then call
 * stopRefresh or stopInitLoading to collapse it. Tapping the footer sets loadingMore and calls
 * onLoadMore, and further taps are ignored until stopLoadMore. init opens the header for a first
 * load without any drag.
 */
package com.yw.swj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yw.swj.R;

/**
 * 下拉刷新列表：加载时显示头部，点击底部加载更多。头部占列表第0行。
 */
public class RefreshListView extends ListView implements View.OnClickListener {

    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }

    Listener listener;
    View header;
    View headerProgress;
    TextView headerText;
    View footer;
    View footerProgress;
    TextView footerText;
    /**
     * The distance a drag must reach to trigger a refresh, and the height the header holds while
     * refreshing; init replaces it.
     */
    int headerHeight;
    boolean pullRefreshEnable;
    /**
     * While true, onTouchEvent skips the pull logic, so a second refresh cannot start until
     * stopRefresh.
     */
    boolean refreshing;
    boolean loadingMore;
    /**
     * Raw screen Y where the drag began, or -1 when no drag is being tracked.
     */
    float downY = -1;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) getResources().getDimension(R.dimen.header_height);
        header = LayoutInflater.from(context).inflate(R.layout.refresh_list_header, this, false);
        headerProgress = header.findViewById(R.id.refresh_list_header_pb);
        headerText = (TextView) header.findViewById(R.id.refresh_list_header_tv);
        // Added as not selectable, so it is never reported as an item click, yet it still takes
        // position 0, which the getFirstVisiblePosition checks rely on.
        addHeaderView(header, null, false);
        footer = LayoutInflater.from(context).inflate(R.layout.refresh_list_footer, this, false);
        footerProgress = footer.findViewById(R.id.refresh_list_footer_pb);
        footerText = (TextView) footer.findViewById(R.id.refresh_list_footer_tv);
        footer.setOnClickListener(this);
        addFooterView(footer, null, false);
        // Starts collapsed with the footer hidden; the owner enables each feature afterwards.
        showHeader(0, null, false);
        setPullLoadEnable(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 以指定高度显示头部，进入加载状态
     */
    public void init(int headerHeight) {
        this.headerHeight = headerHeight;
        refreshing = true;
        showHeader(headerHeight, "正在加载...", true);
    }

    public void stopInitLoading() {
        stopRefresh();
    }

    public void stopRefresh() {
        refreshing = false;
        showHeader(0, null, false);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footerProgress.setVisibility(View.GONE);
        footerText.setText("点击加载更多");
    }

    private void showHeader(int height, String text, boolean loading) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // A zero height is clamped to 1 pixel and the row is made INVISIBLE rather than GONE, so
        // the header row keeps a size while collapsed.
        params.height = Math.max(height, 1);
        header.setLayoutParams(params);
        header.setVisibility(height > 0 ? View.VISIBLE : View.INVISIBLE);
        headerText.setText(text);
        headerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Guards against repeated taps while a load is pending; only stopLoadMore clears
        // loadingMore.
        if (!loadingMore && listener != null) {
            loadingMore = true;
            footerProgress.setVisibility(View.VISIBLE);
            footerText.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullRefreshEnable && !refreshing) {
            // Half the finger travel, so a 240-pixel drag gives 120; it is 0 while no down
            // position is recorded.
            float pulled = downY < 0 ? 0 : (ev.getRawY() - downY) / 2;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // If no down event was recorded, tracking starts at the first move instead.
                    if (downY < 0) {
                        downY = ev.getRawY();
                    } else if (getFirstVisiblePosition() == 0 && pulled > 0) {
                        showHeader((int) pulled, pulled >= headerHeight ? "松开刷新" : "下拉刷新", false);
                    }
                    break;
                // UP, CANCEL and every other action end the drag. With headerHeight 100, a
                // 240-pixel drag (pulled 120) with row 0 in view starts a refresh, while a
                // 150-pixel drag (pulled 75) collapses the header.
                default:
                    downY = -1;
                    if (pulled >= headerHeight && getFirstVisiblePosition() == 0 && listener != null) {
                        refreshing = true;
                        showHeader(headerHeight, "正在刷新...", true);
                        listener.onRefresh();
                    } else {
                        showHeader(0, null, false);
                    }
                    break;
            }
        }
        // The event is always passed on, so normal scrolling and item clicks keep working during a
        // pull.
        return super.onTouchEvent(ev);
    }
}
