/*
 * Binds a list of NoticeItemBeen to rows built from item_notice: onBindViewHolder copies title,
 * time and content into a ViewHolder filled by ButterKnife and installs a click listener that
 * reports the bound position to the listener given by setOnItemClickListener. The list is held by
 * reference, so the caller notifies the adapter after changing it.
 */
package com.renmerel.sskd.me.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.NoticeItemBeen;

import java.util.List;

/**
 * Rows of notices or announcements: title, time and content. A tap reports the index into the
 * list as passed to onBindViewHolder, not the XRecyclerView position, which counts its header.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {
    Context mContext;
    List<NoticeItemBeen> mDatas;
    /**
     * Called from each row tap; supplied through setOnItemClickListener.
     */
    OnItemClickListener mListener;

    public NoticeAdapter(Context cxt, List<NoticeItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NoticeItemBeen been = mDatas.get(position);
        holder.tvTitle.setText(been.getTitle());
        holder.tvTime.setText(been.getTime());
        holder.tvContent.setText(been.getContent());
        // A fresh listener is set on every bind, so a recycled row drops the previous item's
        // position; the captured position stays what it was at bind time until the row is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by NoticeAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
