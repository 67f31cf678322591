package com.renmerel.sskd.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.ActivityTaskBeen;

import java.util.List;

/**
 * One task per row: title, description, coin reward and whether it is done. The list is stored as
 * passed in, not copied, so the fragment refills it and then notifies the adapter.
 */
public class ActivityTaskAdapter extends RecyclerView.Adapter<ActivityTaskAdapter.ViewHolder> {
    Context mContext;
    List<ActivityTaskBeen> mDatas;
    OnItemClickListener mListener;

    public ActivityTaskAdapter(Context cxt, List<ActivityTaskBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ActivityTaskBeen been = mDatas.get(position);
        holder.tvTitle.setText(been.getTitle());
        holder.tvDesc.setText(been.getDesc());
        holder.tvCoin.setText("+" + been.getCoin() + "金币");
        // Status 0 is a task not done yet; only those rows lead to the screen that does it.
        if (been.getStatus() == 0) {
            holder.tvStatus.setText("去完成");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            holder.tvStatus.setText("已完成");
            holder.tvStatus.setTextColor(Color.parseColor("#999999"));
        }
        // The position handed on indexes mDatas; the fragment decides what a tap does.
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

    // Views are assigned by ActivityTaskAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCoin;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
