/*
 * Shows a list of sign-in day items in a RecyclerView, one inflated row per list element.
 * onCreateViewHolder inflates the row, and the ViewHolder constructor has ButterKnife fill its
 * view fields. onBindViewHolder then styles the row by the item's validity and writes its coin
 * count and a day label. The adapter stores the caller's list reference rather than a copy, so
 * later changes to that list show after a notify call.
 */
package com.renmerel.sskd.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.SignDayItemBeen;

import java.util.List;

public class SingDayAdapter extends RecyclerView.Adapter<SingDayAdapter.ViewHolder> {
    Context mContext;
    List<SignDayItemBeen> mDatas;


    public SingDayAdapter(Context cxt, List<SignDayItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas=mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without adding it, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_day,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SignDayItemBeen signDayItemBeen = mDatas.get(position);
        if (signDayItemBeen.isValid()) {
            holder.viewSignBg.setEnabled(true);
            holder.ivGold.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.GONE);
        }else{
            holder.viewSignBg.setEnabled(false);
            holder.ivGold.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);
        }
        holder.tvGoldNumber.setText(String.valueOf(signDayItemBeen.getCoin()));
        // The label counts from 1, so position 0 reads "1天" and position 6 reads "7天".
        holder.tvTime.setText((position + 1) + "天");

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by SingDayAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder{
        View viewSignBg;
        ImageView ivGold;
        TextView tvState;
        TextView tvGoldNumber;
        TextView tvTime;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
