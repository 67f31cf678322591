/* Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview), which is not served: a
 * small working RecyclerView with load-more and pull-to-refresh.
 * - Load more: when the list is scrolled to its last item, onLoadMore() is called once, until
 *   loadMoreComplete(); not while loading more is off, after setNoMore(true) or during a refresh.
 *   A footer row after the items says the loading text while loading and the no-more text after
 *   setNoMore(true). There is no header row, so adapter positions are the app's list indices.
 * - Refresh: refresh(), or pulling the list down while it is at its top (it follows the finger) and
 *   letting go past REFRESH_PULL, calls onRefresh() once, until refreshComplete(); unless pull
 *   refresh is off. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Unlike the library, this stub has no refresh header view with an arrow and a progress indicator.
 * A pull only shifts the whole list down by half the finger's travel. The load-more footer is a
 * plain gray TextView rather than the library's progress footer.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /** Pull distance (dp) past which letting go refreshes. */
    private static final int REFRESH_PULL = 60;
    private static final int TYPE_FOOTER = -10001;

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private String mLoadingText = "正在加载...";
    private String mNoMoreText = "没有更多了";

    private WrapAdapter mWrapAdapter;
    private float mLastY;
    private float mPullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
        updateFooter();
    }

    /** The footer's words while loading more and when there is no more. */
    public void setFootViewText(String loading, String noMore) {
        mLoadingText = loading;
        mNoMoreText = noMore;
        updateFooter();
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        updateFooter();
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    /** Refreshes as a pull does. */
    public void refresh() {
        if (mPullRefreshEnabled && mLoadingListener != null && !mRefreshing) {
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The library checks for load-more only when scrolling settles to idle. This stub also
        // checks on every downward scroll step, so onLoadMore can fire while a fling is still
        // running.
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        // A StaggeredGridLayoutManager is not a LinearLayoutManager, so load-more never fires with
        // it here, whereas the library also reads the last visible position of staggered grids.
        // GridLayoutManager still passes because it extends LinearLayoutManager.
        if (mLoadingListener == null || mWrapAdapter == null || !mLoadingMoreEnabled || mNoMore || mLoadingMore
                || mRefreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = mWrapAdapter.mAdapter.getItemCount();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (count > 0 && last >= count - 1) {
            mLoadingMore = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnabled && !mRefreshing
                        && (mPullDistance > 0 || (dy > 0 && !canScrollVertically(-1)))) {
                    mPullDistance = Math.max(0, mPullDistance + dy);
                    setTranslationY(mPullDistance / 2);
                    if (mPullDistance > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullDistance > 0) {
                    boolean pulledFarEnough = mPullDistance / 2 >= dp(REFRESH_PULL);
                    mPullDistance = 0;
                    setTranslationY(0);
                    // The children saw the press start, not the pull: end it without a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    if (pulledFarEnough) {
                        refresh();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows, hides or rewrites the footer row; after the current layout pass if one is running. */
    private void updateFooter() {
        if (mWrapAdapter == null) {
            return;
        }
        if (isComputingLayout()) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateFooter();
                }
            });
            return;
        }
        boolean show = mLoadingMore || mNoMore;
        int position = mWrapAdapter.mAdapter.getItemCount();
        if (show != mWrapAdapter.mFooterShown) {
            mWrapAdapter.mFooterShown = show;
            if (show) {
                mWrapAdapter.notifyItemInserted(position);
            } else {
                mWrapAdapter.notifyItemRemoved(position);
            }
        } else if (show) {
            mWrapAdapter.notifyItemChanged(position);
        }
    }

    /** The app's adapter followed by the footer row; the app's changes are passed on as they are. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter mAdapter;
        boolean mFooterShown;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + i, toPosition + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + (mFooterShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) dp(12);
            footer.setPadding(padding, padding, padding, padding);
            return new ViewHolder(footer) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                ((TextView) holder.itemView).setText(mLoadingMore ? mLoadingText : mNoMoreText);
            } else {
                mAdapter.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }
    }
}
