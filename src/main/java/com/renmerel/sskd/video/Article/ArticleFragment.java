/*
 * Shows a channel's article list with pull-to-refresh and load-more, mixes CPM ad items into each
 * page, reports ad impressions as they scroll into view, and routes taps either to an article
 * detail screen or to an ad's web page or download. init wires up the presenter, adapter and
 * listeners and sends the first request. onRefresh and onLoadMore then ask for pages keyed by the
 * id of the newest or oldest real article, and ArticlePresent answers through showDataView or
 * showError. mDatas is the list shared with ArticleAdapter, so each change to it is followed by a
 * notify call, and the presenter is detached in onDestroy.
 */
package com.renmerel.sskd.video.Article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseFragment;
import com.renmerel.sskd.callback.OnItemClickListener;
import com.renmerel.sskd.cpm.CpmUtil;
import com.renmerel.sskd.cpm.report.ReportUtils;
import com.renmerel.sskd.cpm.result.CPMResultBody;
import com.renmerel.sskd.entity.been.ArticleBeen;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.entity.request.ArticlesRequest;
import com.renmerel.sskd.entity.result.ArticlesResult;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.video.ArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment implements IArticleView, XRecyclerView.LoadingListener, OnItemClickListener{
    @BindView(R.id.rcy_content)
    XRecyclerView mRcyContent;
    ArticleAdapter mAdapter;
    List<ArticleBeen> mDatas;
    ArticlePresent mPresent;
    /**
     * Channel uri read from the fragment arguments in init and sent with every request.
     */
    String mCuri = "";
    /**
     * Last position checked for an ad impression; starting at -1 lets the first fully visible item
     * be checked.
     */
    int mLastShowPosition = -1;
    /**
     * Passed to the presenter and returned unchanged to showDataView to choose between prepending
     * and appending; the first load also uses FLAG_LOADMORE.
     */
    final static int FLAG_REFRESH = 0;
    final static int FLAG_LOADMORE = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        mPresent = new ArticlePresent();
        mPresent.attachView(this);
        mDatas = new ArrayList<>();
        mAdapter = new ArticleAdapter(getContext(), mDatas);
        mAdapter.setOnItemClickListener(this);
        mRcyContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyContent.setAdapter(mAdapter);
        // The fragment must be created with a ChannelItemBeen under the "data" argument, otherwise
        // this cast or the getUri call fails.
        ChannelItemBeen data = (ChannelItemBeen) getArguments().get("data");
        mCuri = data.getUri();
        //请求网络
        ArticlesRequest request = new ArticlesRequest();
        request.setCuri(mCuri);
        // Id 0 with FLAG_LOADMORE appends the first page to the empty list, and a short first page
        // switches load-more off.
        request.setId(0);
        mPresent.getData(FLAG_LOADMORE, JSON.toJSONString(request));
        mRcyContent.setLoadingListener(this);
        mRcyContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        }); mRcyContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //得到最后一个完整显示的条目
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRcyContent.getLayoutManager();
                // This is -1 when no item is fully visible. onItemShow ignores positions
                // outside mDatas.
                int position = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                //该位置若是广告则上报展示, once each time it becomes the last fully visible item
                if (position != mLastShowPosition) {
                    mLastShowPosition = position;
                    onItemShow(position);
                }
            }
        });
    }

    /**
     * 第几条显示上报检测，如果是cpm则上报
     * @param position
     */
    private void onItemShow(int position) {
        // Guards the -1 returned when nothing is fully visible, and any position past the end of
        // mDatas.
        if(position >= 0 && position < mDatas.size()){
            ArticleBeen been = mDatas.get(position);
            if(been.isCPM()){
                ReportUtils.reports(been.getCpmData().getTrackers().getShow());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresent != null) {
            mPresent.detachView();
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Both spinners are stopped because the view does not track whether a refresh or a
        // load-more is running.
        mRcyContent.loadMoreComplete();
        mRcyContent.refreshComplete();
    }

    @Override
    public void showDataView(int type, ArticlesResult result) {
        // The spinners stop even when the result fails checkCode, which then leaves the list
        // untouched.
        mRcyContent.loadMoreComplete();
        mRcyContent.refreshComplete();
        if(ResultUtil.checkCode(getContext(), result)){
            List<ArticleBeen> data = result.getData();
            // A page of 10 or more items means more may follow. A shorter load-more page shows the
            // no-more footer, while a shorter refresh page leaves the load-more setting unchanged.
            if(data != null && data.size() >= 10){
                mRcyContent.setLoadingMoreEnabled(true);
            }else if(type == FLAG_LOADMORE){
                mRcyContent.setLoadingMoreEnabled(false);
                mRcyContent.setNoMore(true);
            }
            // A null page on load-more has already disabled loading more just above.
            if(data == null) return;
            //添加广告的数据
            for(int i = 1; i < data.size(); i++) {
                //每逢第三的倍数位置插入一个CPM
                if (i % 3 == 0) {
                    ArticleBeen been = CpmUtil.getOneCPMData();
                    if(been != null) {
                        // Each insertion shifts later articles, and the loop reads the growing
                        // size. With ten articles and an ad available each time, ads land at 3, 6,
                        // 9 and 12, giving 14 items that end with the tenth article. Index 0 is
                        // never an ad.
                        data.add(i, been);
                    }
                }
            }
            // Refresh pages go above the existing items; load-more pages go after them.
            if(type == FLAG_REFRESH){
                mDatas.addAll(0, data);
            }else {
                mDatas.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        int id = 0;
        if(mDatas.size() > 0){
            // Index 0 is never an ad, because pages are prepended whole, so this is the newest
            // article's id. An empty list sends 0.
            id = mDatas.get(0).getId();
        }
        //请求网络
        ArticlesRequest request = new ArticlesRequest();
        request.setCuri(mCuri);
        request.setId(id);
        request.setType(0);
        mPresent.getData(FLAG_REFRESH, JSON.toJSONString(request));
    }

    @Override
    public void onLoadMore() {
        int id = 0;
        if(mDatas.size() > 0){
            // Walks back past trailing ads to the oldest real article. For example, if the list
            // ends article, ad, the article's id is used. An empty or all-ad list sends 0.
            for(int i = mDatas.size() - 1; i >= 0; i-- ) {
                ArticleBeen been = mDatas.get(i);
                if(!been.isCPM()){
                    id = been.getId();
                    break;
                }
            }
        }
        ArticlesRequest request = new ArticlesRequest();
        request.setCuri(mCuri);
        request.setType(1);
        request.setId(id);
        mPresent.getData(FLAG_LOADMORE, JSON.toJSONString(request));
        //更新CPM广告集合
        CpmUtil.createCpm();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mDatas directly, so the adapter must report positions in that list.
        ArticleBeen data = mDatas.get(position);
        if(data.isCPM()){
            //点击广告栏,
            onItemClickCPM(data.getCpmData());
        }else {
            ArticleDetailActivity.start(getContext(), data.getCuri(), data.getLink(), data.getUri());
        }
    }

    /**
     * 广告的点击事件，跳转分为2种,也要上报
     * @param data
     */
    private void onItemClickCPM(CPMResultBody data) {
        if(data == null) return;
        //走浏览器打开连接
        if(data.getInteraction().equals("web")){
            AppUtils.goWebChorme(getContext(), data.getClick_url());
        }else {//走浏览器下载
            AppUtils.downLoadByWeb(getContext(), data.getMateriel().getPackages().getUrl());
        }
        //点击后需要上报
        ReportUtils.reports(data.getTrackers().getClick());
    }

}
