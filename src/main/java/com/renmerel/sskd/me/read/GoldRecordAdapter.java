package com.renmerel.sskd.me.read;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.IncomeShowItemBeen;

import java.util.List;

/**
 * Coins earned by reading: one row per record with its title, time and coins. The list is
 * the caller's own, so changes show after the adapter is notified.
 */
public class GoldRecordAdapter extends RecyclerView.Adapter<GoldRecordAdapter.ViewHolder> {
    Context mContext;
    List<IncomeShowItemBeen> mDatas;

    public GoldRecordAdapter(Context cxt, List<IncomeShowItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gold_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IncomeShowItemBeen been = mDatas.get(position);
        holder.tvTitle.setText(been.getTitle());
        holder.tvTime.setText(been.getTime());
        holder.tvAmount.setText(been.getAmount() + "金币");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by GoldRecordAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
