/*
 * Shows the user's invite code, two lists of invitees (the newest joiners and the rewards they
 * recently contributed) and share actions. onCreate binds the views, and then init attaches the
 * presenter and sends requests for the newest invitees, the share content and the total earnings.
 * It asks for the invite code only when neither the intent extra nor the application's cached user
 * supplies one. The presenter answers through the show*Result callbacks, which fill mCode,
 * mShareBeen, money and the list data that the click handlers read later. The share API needs
 * onActivityResult forwarded to it and is released in onDestroy.
 */
package com.renmerel.sskd.apprentice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.been.FriendGoldBeen;
import com.renmerel.sskd.entity.been.NewFriendBeen;
import com.renmerel.sskd.entity.been.ShareBeen;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.ShareRequest;
import com.renmerel.sskd.entity.result.FriendGoldResult;
import com.renmerel.sskd.entity.result.NewFriendsResult;
import com.renmerel.sskd.entity.result.ShareResult;
import com.renmerel.sskd.entity.result.TotalEarnResult;
import com.renmerel.sskd.entity.result.UserHomeResult;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收徒界面
 */
public class ApprenticeActivity extends BaseActivity implements IApprenticeView{

    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before then, so
     * init has to run after binding.
     */
    TextView mtvTitle;
    TextView mtvMyInviteCode;
    TextView mtvNewFriends;
    TextView mtvFriendsGold;
    TextView mtvNoFriend;
    TextView mtvRangeDesc;
    RecyclerView mRecyNewFriends;
    RecyclerView mRecyFriendsGold;

    NewFriendsAdapter mNewFriendAdapter;
    FriendGoldAdapter mFriendGoldAdapter;
    /**
     * Each list is handed by reference to its adapter. Results are copied in with clear and addAll
     * rather than by assigning a new list, so the adapter keeps reading the same instance.
     */
    List<NewFriendBeen> mNewFriendData = new ArrayList<>();
    List<FriendGoldBeen> mFriendGoldData = new ArrayList<>();
    /**
     * Holds the total earnings from showIncomeResult. It stays 0 until that result arrives, and
     * shareIncome passes whatever value is current.
     */
    int money;
    /**
     * Starts as an empty string, so TextUtils.isEmpty treats an unknown code the same as a blank
     * extra.
     */
    String mCode="";
    /**
     * Stays null until a share result passes checkCode. Until then, share and shareIncome fall
     * back to their defaults.
     */
    ShareBeen mShareBeen;
    ApprenticePresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprentice);
        // Must come after setContentView so the views exist, and before init, which reads them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mPresent = new ApprenticePresent();
        // The view is attached before any request is sent, so every callback has a view to report
        // to.
        mPresent.attachView(this);
        mtvTitle.setText("收徒，得大奖，享分成");
        // The code comes from the intent extra first, then from the application's cached user, and
        // last from a request answered in showUserHomeView. For example, start(context, null) with
        // no cached user leaves the label as the layout set it until that answer arrives.
        mCode = getIntent().getStringExtra("code");
        if(TextUtils.isEmpty(mCode)){
            UserHomeBeen userBeen = MyApplication.getInstance().getUserBeen();
            if(userBeen == null){
                mPresent.getUserHomeData(JSON.toJSONString(new BaseRequest()));
            }else{
                mCode = userBeen.getCode();
                mtvMyInviteCode.setText(mCode);
            }
        }else{
            mtvMyInviteCode.setText(mCode);
        }

        // Type 0 and the app's version code make up the share-content request sent below.
        ShareRequest request = new ShareRequest();
        request.setType(0);
        request.setVersion(AppUtils.getVersionCode(this));


        mNewFriendAdapter = new NewFriendsAdapter(this,mNewFriendData);
        mRecyNewFriends.setLayoutManager(new LinearLayoutManager(this));
        mRecyNewFriends.setAdapter(mNewFriendAdapter);

        mFriendGoldAdapter = new FriendGoldAdapter(this,mFriendGoldData);
        mRecyFriendsGold.setLayoutManager(new LinearLayoutManager(this));
        mRecyFriendsGold.setAdapter(mFriendGoldAdapter);

        // The three requests are sent without waiting and their results may arrive in any order,
        // each in its own callback. The adapters are created above so that showNewFriendResult can
        // notify them.
        mPresent.getNewFriend(JSON.toJSONString(new BaseRequest()));
        mPresent.getShareUrl(JSON.toJSONString(request));
        mPresent.getUserTotalEarn(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter and releases the share API instance obtained for
        // this activity.
        mPresent.detachView();
        UMShareAPI.get(this).release();
    }

    void back(){
        finish();
    }

    void shareIncome(){
        // The link stays empty while share content is missing. money may still be 0 if the income
        // result hasn't arrived.
        String link = "";
        if(mShareBeen != null){
              link = mShareBeen.getLink();
        }
        ShareIncomeActivity.start(this,mCode,money,link);
    }

    void copyInviteCode(){
        // Nothing is copied while the code is unknown, for example before showUserHomeView has
        // filled it.
        if(TextUtils.isEmpty(mCode)) return;
        AppUtils.copy(mCode,this);
        showToast("邀请码已复制");
    }

    /**
     * Handles both tab labels. It resets both to grey and hides the empty-state text, then colours
     * the tapped label and shows its list. Each tap requests that list again, and the matching
     * callback decides again whether the empty-state text shows. Any other view id only changes
     * the colours.
     */
    void switchRang(TextView v){
        mtvNoFriend.setVisibility(View.GONE);
        mtvNewFriends.setTextColor(Color.parseColor("#323232"));
        mtvFriendsGold.setTextColor(Color.parseColor("#323232"));

        v.setTextColor(getResources().getColor(R.color.colorMain));

        switch (v.getId()){
            case R.id.tv_new_friends:
                mRecyNewFriends.setVisibility(View.VISIBLE);
                mRecyFriendsGold.setVisibility(View.INVISIBLE);
                mtvRangeDesc.setText("最新加入的100位徒弟");
                mPresent.getNewFriend(JSON.toJSONString(new BaseRequest()));
                break;
            case R.id.tv_friends_gold:
                mPresent.getFriendGold(JSON.toJSONString(new BaseRequest()));
                mRecyNewFriends.setVisibility(View.INVISIBLE);
                mRecyFriendsGold.setVisibility(View.VISIBLE);
                mtvRangeDesc.setText("最近三天徒弟贡献的奖励(最新100条)");
                break;
        }
    }

    /**
     * Opens the screen. A null or empty code makes init find the code itself.
     */
    public static void start(Context context,String code){
        Intent intent = new Intent(context,ApprenticeActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }


    @Override
    public void showShareUrlResult(ShareResult result) {
        // checkCode gates every callback; when it fails, the field keeps its previous value.
        if(ResultUtil.checkCode(this,result)){
            mShareBeen = result.getData();
        }
    }

    @Override
    public void showIncomeResult(TotalEarnResult result) {
        if(ResultUtil.checkCode(this,result)){
            money = result.getData();
        }
    }

    @Override
    public void showNewFriendResult(NewFriendsResult result) {
        if(ResultUtil.checkCode(this,result)){
            List<NewFriendBeen> data = result.getData();
            // Clearing first makes a repeated request (each tab tap) replace the list rather than
            // append to it. A null data list leaves the list empty, and the empty-state text
            // shows.
            mNewFriendData.clear();
            if(data != null){
                mNewFriendData.addAll(data);
            }
            mNewFriendAdapter.notifyDataSetChanged();
            // Visibility is set again here, so whichever list's result arrives last is the one on
            // screen.
            mRecyNewFriends.setVisibility(View.VISIBLE);
            mRecyFriendsGold.setVisibility(View.INVISIBLE);
            if(mNewFriendData.size() == 0){
                mtvNoFriend.setVisibility(View.VISIBLE);
            }else {
                mtvNoFriend.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showFriendGoldResult(FriendGoldResult result) {
        if(ResultUtil.checkCode(this,result)){
            List<FriendGoldBeen> data = result.getData();
            mFriendGoldData.clear();
            if(data != null){
                mFriendGoldData.addAll(data);
            }
            mRecyNewFriends.setVisibility(View.INVISIBLE);
            mRecyFriendsGold.setVisibility(View.VISIBLE);
            mFriendGoldAdapter.notifyDataSetChanged();
            if(mFriendGoldData.size() == 0){
                mtvNoFriend.setVisibility(View.VISIBLE);
            }else{
                mtvNoFriend.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showUserHomeView(UserHomeResult result) {
        if(ResultUtil.checkCode(this,result)){
            // Fills the code when init found none; copyInviteCode and shareIncome then use this
            // value.
            mCode = result.getData().getCode();
            mtvMyInviteCode.setText(mCode);
        }
    }

    void share(View v){
        // Maps the tapped share button to the platforms shown in the panel. The QQ and WeChat
        // buttons each offer two targets, and any other id falls back to Sina.
        SHARE_MEDIA[] listPlat;
        switch (v.getId()){
            case R.id.lay_share_qq:
                listPlat = new SHARE_MEDIA[]{SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ};
                break;
            case R.id.lay_share_sina:
                listPlat = new SHARE_MEDIA[]{SHARE_MEDIA.SINA};
                break;
            case R.id.lay_share_weichat:
                listPlat = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
                break;
            default:
                listPlat = new SHARE_MEDIA[]{SHARE_MEDIA.SINA};
                break;
        }

        String title = "看新闻";
        String desc = "看新闻也能赚到钱,点击链接下载";
        String image = "";
        String link = "";
        // The fixed title and description apply until share content loads; the image and link stay
        // empty until then.
        if(mShareBeen != null){
            title = mShareBeen.getTitle();
            desc = mShareBeen.getAbs();
            image = mShareBeen.getImage();
            link = mShareBeen.getLink();
        }

        sharePlatform(listPlat,title,desc,link,image);
    }

    /**
     * Wraps the link as a web card with a title, a thumbnail image and a description, then opens
     * the share panel limited to listPlat. Only success and cancel show a toast.
     */
    private void sharePlatform(SHARE_MEDIA[] listPlat,String title,String desc,String link,String image) {
        UMImage umImage = new UMImage(this, image);
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(desc);
        ShareAction action = new ShareAction(this)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showToast("分享成功!");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showToast("分享取消!");
                    }
                });
        action.setDisplayList(listPlat).open();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share API, which the share flow relies on to
        // report completion back to the listener above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
