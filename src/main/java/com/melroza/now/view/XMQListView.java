/*
 * ListView that calls onUpLoad when scrolling stops at the bottom while more data is expected, and
 * uses a loading flag so each stop at the bottom fires once. The caller answers each load through
 * setHasLoadMore, which also clears the flag. A hidden footer line can show the caller's text.
 */
package com.melroza.now.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多的ListView：滑到底部时回调onUpLoad，底部可显示“已全部加载”的提示
 */
public class XMQListView extends ListView implements AbsListView.OnScrollListener {
    private boolean hasLoadMore;
    //本次到达底部已经回调过，离开底部或加载结果回来后才再回调
    private boolean loading;
    private OnUpLoadListener onUpLoadListener;
    private TextView tv_load_all;

    public interface OnUpLoadListener {
        void onUpLoad();
    }

    public XMQListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout footer = new LinearLayout(context);
        tv_load_all = new TextView(context);
        tv_load_all.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv_load_all.setPadding(0, padding, 0, padding);
        tv_load_all.setVisibility(View.GONE);
        footer.addView(tv_load_all, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added as a non-selectable footer with no data; getCount includes it, so the bottom check
        // subtracts the footer count.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        loading = false;
    }

    public void setOnUpLoadListener(OnUpLoadListener onUpLoadListener) {
        this.onUpLoadListener = onUpLoadListener;
    }

    public void setLoadAllViewText(String text) {
        tv_load_all.setText(text);
    }

    public void setLoadAllFooterVisible(boolean visible) {
        tv_load_all.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && hasLoadMore && !loading && onUpLoadListener != null
                && getLastVisiblePosition() >= getCount() - 1 - getFooterViewsCount()) {
            loading = true;
            onUpLoadListener.onUpLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Any scroll that leaves items below the visible range re-arms loading.
        if (firstVisibleItem + visibleItemCount < totalItemCount) {
            loading = false;
        }
    }
}
