package com.renmerel.sskd.video.Article;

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
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.cpm.result.ImageBeen;
import com.renmerel.sskd.cpm.result.MaterielBeen;
import com.renmerel.sskd.entity.been.ArticleBeen;

import java.util.List;

/**
 * The feed of one channel: article rows (title and up to three thumbnails) and CPM ad rows (the
 * ad's title, description and first picture). The list is the fragment's own, so it notifies the
 * adapter after each change.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final static int TYPE_ARTICLE = 0;
    final static int TYPE_CPM = 1;

    Context mContext;
    List<ArticleBeen> mDatas;
    OnItemClickListener mListener;

    public ArticleAdapter(Context cxt, List<ArticleBeen> mDatas) {
        this.mContext = cxt;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).isCPM() ? TYPE_CPM : TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_CPM) {
            return new CPMViewHolder(inflater.inflate(R.layout.item_article_cpm, parent, false));
        }
        return new ArticleViewHolder(inflater.inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArticleBeen been = mDatas.get(position);
        if (holder instanceof CPMViewHolder) {
            bindCPM((CPMViewHolder) holder, been.getCpmData().getMateriel());
        } else {
            bindArticle((ArticleViewHolder) holder, been);
        }
        // The position handed on indexes mDatas, not the list view's own rows (a refresh header
        // may come first there); the fragment tells ads from articles.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
            }
        });
    }

    private void bindArticle(ArticleViewHolder holder, ArticleBeen been) {
        holder.tvTitle.setText(been.getTitle());
        List<String> thumbs = been.getThumbs();
        // No thumbnail hides the picture row; otherwise each of the three places shows its
        // picture or stays empty, so the pictures keep one size.
        holder.layThumbs.setVisibility(thumbs.isEmpty() ? View.GONE : View.VISIBLE);
        ImageView[] ivThumbs = {holder.ivThumbOne, holder.ivThumbTwo, holder.ivThumbThree};
        for (int i = 0; i < ivThumbs.length; i++) {
            if (i < thumbs.size()) {
                ivThumbs[i].setVisibility(View.VISIBLE);
                Glide.with(mContext).load(thumbs.get(i)).into(ivThumbs[i]);
            } else {
                ivThumbs[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindCPM(CPMViewHolder holder, MaterielBeen materiel) {
        holder.tvTitle.setText(materiel.getTitle());
        holder.tvDesc.setText(materiel.getDesc());
        List<ImageBeen> images = materiel.getImages();
        // An ad may come without pictures (no "images" key), then the picture is hidden.
        if (images == null || images.isEmpty()) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(images.get(0).getUrl()).into(holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // Views are assigned by ArticleAdapter$ArticleViewHolder_ViewBinding
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View layThumbs;
        ImageView ivThumbOne;
        ImageView ivThumbTwo;
        ImageView ivThumbThree;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Views are assigned by ArticleAdapter$CPMViewHolder_ViewBinding
    static class CPMViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        ImageView ivImage;

        public CPMViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
