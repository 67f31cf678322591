package com.renmerel.sskd.apprentice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.entity.been.NewFriendBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * Apprentices to wake up, one per row: portrait, nick and when he joined. The fragment builds it
 * without data, so the list starts empty.
 */
public class RouseApprenticeAdapter extends RecyclerView.Adapter<RouseApprenticeAdapter.ViewHolder> {
    Context mContext;
    List<NewFriendBeen> mDatas = new ArrayList<>();

    public RouseApprenticeAdapter(Context cxt) {
        this.mContext = cxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewFriendBeen been = mDatas.get(position);
        Glide.with(mContext).load(been.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(holder.ivPortrait);
        holder.tvNick.setText(been.getNick());
        holder.tvTime.setText(been.getTime());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by RouseApprenticeAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPortrait;
        TextView tvNick;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
