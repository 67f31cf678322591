package com.renmerel.sskd.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.GameItemBeen;
import com.renmerel.sskd.entity.been.LinkBtnBeen;

import java.util.List;

/**
 * One game per row: icon, title, description and the button that opens it. The list is stored as
 * passed in, not copied, so the fragment refills it and then notifies the adapter.
 */
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    Context mContext;
    List<GameItemBeen> mDatas;
    OnItemButtonListener mListener;

    public GameAdapter(Context cxt, List<GameItemBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnItemButtonListener(OnItemButtonListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GameItemBeen been = mDatas.get(position);
        Glide.with(mContext).load(been.getIcon()).into(holder.ivIcon);
        holder.tvName.setText(been.getTitle());
        holder.tvDesc.setText(been.getDesc());
        final LinkBtnBeen link = been.getLink();
        holder.btnLink.setText(link.getText());
        // The button hands on its link; the fragment opens it by its action type.
        holder.btnLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemButtonClick(link);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Tap on the button of a game row.
     */
    public interface OnItemButtonListener {
        void onItemButtonClick(LinkBtnBeen link);
    }

    // Views are assigned by GameAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvDesc;
        Button btnLink;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
