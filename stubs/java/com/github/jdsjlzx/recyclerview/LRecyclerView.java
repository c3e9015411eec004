// Stand-in for com.github.jdsjlzx.recyclerview.LRecyclerView (LRecyclerView library, not served by
// any registry). A RecyclerView with pull-to-refresh at the top and load-more at the last row; the
// footer row of an LRecyclerViewAdapter shows the loading / no-more hint.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    /** Kept for the footer's error state, which only the original library's retry path shows. */
    private String networkErrorHint = "网络异常";
    private int indicatorColor = Color.GRAY;
    private int hintColor = Color.GRAY;
    private int footerBackground = Color.TRANSPARENT;
    private LRecyclerViewAdapter wrapper;
    private float pullStartY = -1;
    private float pulled;

    public LRecyclerView(Context context) { this(context, null); }

    public LRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    /** Ends a refresh or load-more. pageSize is the size of the page just loaded. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        updateFooter();
    }

    /** With noMore set, load-more stops firing and the footer shows the no-more hint. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    public void setFooterViewHint(String loading, String noMore, String networkError) {
        loadingHint = loading;
        noMoreHint = noMore;
        networkErrorHint = networkError;
        updateFooter();
    }

    /** All three are colour resource ids. */
    public void setFooterViewColor(int indicatorColorRes, int hintColorRes, int backgroundColorRes) {
        indicatorColor = ContextCompat.getColor(getContext(), indicatorColorRes);
        hintColor = ContextCompat.getColor(getContext(), hintColorRes);
        footerBackground = ContextCompat.getColor(getContext(), backgroundColorRes);
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapper != null) {
            wrapper.list = this;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || refreshing || loadingMore || noMore
                || getAdapter() == null || getChildCount() == 0) { return; }
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        int lastRow = getAdapter().getItemCount() - (wrapper != null ? 2 : 1);
        if (lastRow >= 0 && last >= lastRow) {
            loadingMore = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }

    /** Watches every touch (children may take the DOWN) for a downward pull at the top. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = -1;
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnabled && refreshListener != null && !refreshing && !canScrollVertically(-1)) {
                    if (pullStartY < 0) {
                        pullStartY = ev.getRawY();
                    }
                    pulled = Math.max(0, ev.getRawY() - pullStartY);
                    // A pull here only slides the list down by half the finger's travel; the
                    // LRecyclerView library instead shows its own refresh header above the rows,
                    // with an arrow and status text, which this stub has none of.
                    setTranslationY(pulled / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTranslationY(0);
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= threshold) {
                    refreshing = true;
                    noMore = false;
                    loadingMore = false;
                    updateFooter();
                    refreshListener.onRefresh();
                }
                pullStartY = -1;
                pulled = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void updateFooter() {
        if (wrapper != null) {
            wrapper.updateFooter();
        }
    }

    void bindFooter(Footer footer) {
        String hint = loadingMore ? loadingHint : noMore ? noMoreHint : null;
        footer.progress.setVisibility(loadingMore ? VISIBLE : GONE);
        footer.progress.setIndeterminateTintList(ColorStateList.valueOf(indicatorColor));
        footer.text.setVisibility(hint != null ? VISIBLE : GONE);
        footer.text.setText(hint);
        footer.text.setTextColor(hintColor);
        footer.setBackgroundColor(footerBackground);
    }

    /** The footer row: a small spinner and the hint, both gone (zero height) when idle. */
    static class Footer extends LinearLayout {
        final ProgressBar progress;
        final TextView text;

        Footer(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            addView(progress, new LayoutParams(pad * 3, pad * 3));
            text = new TextView(context);
            text.setPadding(pad, pad, pad, pad);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            progress.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }
    }
}
