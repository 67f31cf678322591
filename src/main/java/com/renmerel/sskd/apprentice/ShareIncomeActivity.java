/*
 * A screen that shows the user's invite code, income and a QR code for the link passed in through
 * start(), and shares a rendered image of the screen to social platforms. On creation it attaches
 * two presenters: ShareIncomePresent renders the image, and ApprenticePresent fetches share-link
 * data right away. When the user taps share, the image path comes back through showCreatImgResult.
 * That method builds a web share from the intent's link and fixed text, which the fetched
 * ShareBeen overrides if it has already arrived. onDestroy detaches both presenters and releases
 * the share API.
 */
package com.renmerel.sskd.apprentice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.zxing.common.BitmapUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.been.ShareBeen;
import com.renmerel.sskd.entity.request.ShareRequest;
import com.renmerel.sskd.entity.result.FriendGoldResult;
import com.renmerel.sskd.entity.result.NewFriendsResult;
import com.renmerel.sskd.entity.result.ShareResult;
import com.renmerel.sskd.entity.result.TotalEarnResult;
import com.renmerel.sskd.entity.result.UserHomeResult;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.NumberUtil;
import com.renmerel.sskd.utils.ResultUtil;

import java.io.File;

public class ShareIncomeActivity extends BaseActivity implements IShareIncomeView,IApprenticeView {
    @BindView(R.id.tv_title)
    TextView mtvTitle;
    @BindView(R.id.lay_bg)
    View mlayBG;
    @BindView(R.id.tv_invite_code)
    TextView mtvInviteCode;
    @BindView(R.id.tv_money)
    TextView mtvMoney;
    @BindView(R.id.iv_qr_code)
    ImageView mivQRCode;
    ShareIncomePresent mPresent;
    ApprenticePresent mApprenticePresent;
    /**
     * This is set only by a successful share-url response and stays null until then.
     */
    ShareBeen mShareBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_income);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mPresent = new ShareIncomePresent();
        mPresent.attachView(this);

        mtvTitle.setText("晒收入");
        // The extras come from start(); a missing money extra reads as 0.
        mtvInviteCode.setText(getIntent().getStringExtra("code"));
        int money = getIntent().getIntExtra("money",0);
        mtvMoney.setText(NumberUtil.getMoneyNumber(money));
        // Any exception while building the QR bitmap is ignored, so the screen still opens, just
        // without a QR image.
        try {
            String url = getIntent().getStringExtra("url");
            Bitmap bitmap = BitmapUtils.create2DCode(url);
            mivQRCode.setImageBitmap(bitmap);
        }catch (Exception ignored){}


        // Starting the request at creation lets its data arrive before a share tap. If it has not
        // arrived by then, sharing falls back to the intent's url and the fixed text.
        mApprenticePresent = new ApprenticePresent();
        mApprenticePresent.attachView(this);
        ShareRequest request = new ShareRequest();
        request.setType(1);
        request.setVersion(AppUtils.getVersionCode(this));
        mApprenticePresent.getShareUrl(JSON.toJSONString(request));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.detachView();
        mApprenticePresent.detachView();
        UMShareAPI.get(this).release();
    }

    @OnClick(R.id.lay_share_friend)
    void shareImg() {
        mPresent.createImage(mlayBG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI, because the platform share flows return through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Wraps the link as a web share whose thumbnail is the file at imageUrl, a local path supplied
     * by showCreatImgResult. The share panel offers four platforms, and only a successful result
     * shows a toast.
     */
    private void sharePlatform(String title, String desc, String url, String imageUrl) {
        File file = new File(imageUrl);
        UMImage image = new UMImage(this, file);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(ShareIncomeActivity.this).withMedia(web)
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

                    }
                })
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                )
                .open();
    }

    /**
     * Callers supply the three extras here, and init reads them back under the same keys.
     */
    public static void start(Context context, String code,int money,String url){
        Intent intent = new Intent(context,ShareIncomeActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("money",money);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    public void showIncomeResult(TotalEarnResult result) {

    }

    @Override
    public void showCreatImgResult(String path) {
        // A null or empty path means no image was created, so only a toast is shown.
        if (TextUtils.isEmpty(path)){
            showToast("无法分享图片!");
        }else {
            String url = getIntent().getStringExtra("url");
            String title = "看新闻";
            String desc = "看新闻也能赚到钱,点击链接下载";
            // Once server share data has arrived, it replaces all three defaults together, the url
            // included.
            if (mShareBeen!=null){
                title = mShareBeen.getTitle();
                desc = mShareBeen.getAbs();
                url = mShareBeen.getLink();
            }
            sharePlatform(title,desc,url,path);
        }
    }

    @Override
    public void showShareUrlResult(ShareResult result) {
        // ResultUtil.checkCode decides whether the result is usable. If it is not, mShareBeen
        // keeps its previous value.
        if (ResultUtil.checkCode(this,result)){
            mShareBeen = result.getData();
        }
    }

    @Override
    public void showNewFriendResult(NewFriendsResult result) {

    }

    @Override
    public void showFriendGoldResult(FriendGoldResult result) {

    }

    @Override
    public void showUserHomeView(UserHomeResult result) {

    }
}
