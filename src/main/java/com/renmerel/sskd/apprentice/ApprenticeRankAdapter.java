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

import java.util.ArrayList;
import java.util.List;

/**
 * Apprentices ranked by the coins they earned the user, one per row: rank, nick and coins. The
 * fragment builds it without data, so the list starts empty.
 */
public class ApprenticeRankAdapter extends RecyclerView.Adapter<ApprenticeRankAdapter.ViewHolder> {
    Context mContext;
    List<FriendGoldBeen> mDatas = new ArrayList<>();

    public ApprenticeRankAdapter(Context cxt) {
        this.mContext = cxt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apprentice_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FriendGoldBeen been = mDatas.get(position);
        // The rank comes from the position: the first row is rank 1.
        holder.tvRank.setText(String.valueOf(position + 1));
        holder.tvNick.setText(been.getNick());
        holder.tvCoin.setText(String.valueOf(been.getCoin()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by ApprenticeRankAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        TextView tvNick;
        TextView tvCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
