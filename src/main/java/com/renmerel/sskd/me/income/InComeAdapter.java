package com.renmerel.sskd.me.income;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.IncomeShowItemBeen;
import com.renmerel.sskd.utils.NumberUtil;

import java.util.List;

/**
 * Rows of one income tab: title, time and amount. The amount is coins, or cents shown as yuan
 * once setType(1) is called (the money tab).
 */
public class InComeAdapter extends RecyclerView.Adapter<InComeAdapter.ViewHolder> {
    Context mContext;
    List<IncomeShowItemBeen> mDatas;
    /**
     * 0 shows amounts as coins, 1 as money.
     */
    int mType = 0;

    public InComeAdapter(Context cxt, List<IncomeShowItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setType(int type) {
        this.mType = type;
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
        if (mType == 1) {
            // For example, 150 cents shows as "1.50元".
            holder.tvAmount.setText(NumberUtil.getMoneyNumber(been.getAmount()) + "元");
        } else {
            holder.tvAmount.setText(been.getAmount() + "金币");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by InComeAdapter$ViewHolder_ViewBinding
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
