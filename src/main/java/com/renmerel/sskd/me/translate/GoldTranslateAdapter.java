/*
 * Adapts a list of GoldTranslateBeen to rows from item_gold_translate: onCreateViewHolder builds a
 * ViewHolder that ButterKnife fills, onBindViewHolder writes one bean's date, coin count and money
 * into it, and getItemCount is the list's size. The list is kept by reference, so the caller
 * notifies the adapter after changing it.
 */
package com.renmerel.sskd.me.translate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.GoldTranslateBeen;
import com.renmerel.sskd.utils.NumberUtil;

import java.util.List;

/**
 * Coin-to-money conversions: one row per day with its date, the coins converted and the money
 * they gave.
 */
public class GoldTranslateAdapter extends RecyclerView.Adapter<GoldTranslateAdapter.ViewHolder> {
    Context mContext;
    List<GoldTranslateBeen> mDatas;

    public GoldTranslateAdapter(Context cxt, List<GoldTranslateBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gold_translate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount.
        GoldTranslateBeen been = mDatas.get(position);
        holder.tvTime.setText(been.getTime());
        // Coins get a 金币 suffix as they are, so 300 shows as "300金币".
        holder.tvCoins.setText(been.getCoins() + "金币");
        // For example, 1234 cents shows as "12.34元".
        holder.tvMoney.setText(NumberUtil.getMoneyNumber(been.getMoney()) + "元");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by GoldTranslateAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvCoins;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // Sets the three TextViews before any bind writes to them.
            ButterKnife.bind(this, itemView);
        }
    }
}
