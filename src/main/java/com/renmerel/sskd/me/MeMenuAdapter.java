package com.renmerel.sskd.me;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmerel.sskd.R;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.entity.been.MeMenuBeen;

import java.util.List;

/**
 * Me menu rows. Type 1 rows are section titles, type 0 rows show an icon, the menu text and its
 * description on the right. Every row reports its index in the list, titles included, so the
 * positions match the order built by MePresent.getMenu.
 */
public class MeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MENU = 0;
    private static final int TYPE_TITLE = 1;

    Context mContext;
    List<MeMenuBeen> mDatas;
    OnItemClickListener mListener;

    public MeMenuAdapter(Context cxt, List<MeMenuBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_me_menu_title, parent, false);
            return new TitleViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_me_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeMenuBeen been = mDatas.get(position);
        if (getItemViewType(position) == TYPE_TITLE) {
            ((TitleViewHolder) holder).tvTitle.setText(been.getMenu());
        } else {
            ViewHolder menuHolder = (ViewHolder) holder;
            menuHolder.ivIcon.setImageResource(been.getIc());
            menuHolder.tvMenu.setText(been.getMenu());
            // Rows without a description get null, which clears a recycled holder's text.
            menuHolder.tvMenuDesc.setText(been.getMenuDesc());
        }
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

    // Views are assigned by MeMenuAdapter$ViewHolder_ViewBinding
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvMenu;
        TextView tvMenuDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Views are assigned by MeMenuAdapter$TitleViewHolder_ViewBinding
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
