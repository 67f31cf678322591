/*
 * Adapts a list of ArticleItemBeen to RecyclerView rows: onCreateViewHolder inflates
 * item_forward_record into a ViewHolder, onBindViewHolder copies one bean into its four TextViews,
 * and getItemCount is the list's size. The list is kept by reference, so changes the caller makes
 * show only after the adapter is notified.
 */
package com.renmerel.sskd.me.forward;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.ArticleItemBeen;

import java.util.List;

/**
 * Shared articles: one row per article with its title, share time, read count and the coins it
 * earned.
 */
public class ForwardRecordAdapter extends RecyclerView.Adapter<ForwardRecordAdapter.ViewHolder> {
    Context mContext;
    List<ArticleItemBeen> mDatas;

    public ForwardRecordAdapter(Context cxt, List<ArticleItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_forward_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArticleItemBeen been = mDatas.get(position);
        holder.tvTitle.setText(been.getTitle());
        holder.tvTime.setText(been.getTime());
        // The read count follows a 阅读 label, so 12 reads shows as "阅读12".
        holder.tvReads.setText("阅读" + been.getReads());
        holder.tvAward.setText(been.getAward() + "金币");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by ForwardRecordAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvReads;
        TextView tvAward;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four TextViews through the matching binding; onBindViewHolder relies on
            // them being set here.
            ButterKnife.bind(this, itemView);
        }
    }
}
