package com.renmerel.sskd.apprentice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.FriendGoldBeen;

import java.util.List;

/**
 * Coins the apprentices earned the user, one record per row: nick, time and coins. The list is
 * stored as passed in, not copied, so the activity refills it and then notifies the adapter.
 */
public class FriendGoldAdapter extends RecyclerView.Adapter<FriendGoldAdapter.ViewHolder> {
    Context mContext;
    List<FriendGoldBeen> mDatas;

    public FriendGoldAdapter(Context cxt, List<FriendGoldBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_gold, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FriendGoldBeen been = mDatas.get(position);
        holder.tvNick.setText(been.getNick());
        holder.tvTime.setText(been.getTime());
        holder.tvCoin.setText("+" + been.getCoin() + "金币");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by FriendGoldAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNick;
        TextView tvTime;
        TextView tvCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
