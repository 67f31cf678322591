/*
 * Hosts a four-tab main screen that swaps the home, video, activity and me fragments by hiding and
 * showing them in one container. It asks a MainPresent for config, a client report, notifications,
 * tab dots and float icon data, and receives the replies through the IMainView callbacks. onCreate
 * runs a fixed order: views are bound, restored fragments are looked up by tag, init builds the
 * presenter and the parallel tab arrays, then the first tab, the guide and the requests follow.
 * EventBus login events update the tab and the float icon, and a location listener copies network
 * fixes into CreateCpmData.
 */
package com.renmerel.sskd.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.renmerel.sskd.R;
import com.renmerel.sskd.activity.ActivityFragment;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.cpm.create.CreateCpmData;
import com.renmerel.sskd.dialog.NotificationDialog;
import com.renmerel.sskd.entity.been.FloatIconBeen;
import com.renmerel.sskd.entity.been.MainNotificationBeen;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.event.SignConstantEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.ConfigRequest;
import com.renmerel.sskd.entity.request.ReportClientRequest;
import com.renmerel.sskd.entity.result.FloatIconResult;
import com.renmerel.sskd.entity.result.MainNotificationResult;
import com.renmerel.sskd.guide.GuideActivity;
import com.renmerel.sskd.home.HomeFragment;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.me.MeFragment;
import com.renmerel.sskd.sp.DefaultDataSp;
import com.renmerel.sskd.utils.ActionTypeUtil;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.FragmentBackHelper;
import com.renmerel.sskd.utils.ResultUtil;
import com.renmerel.sskd.utils.UpdateApkUtil;
import com.renmerel.sskd.video.VideoFragment;
import com.renmerel.sskd.web.WebActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainView{

    /**
     * Assigned by MainActivity_ViewBinding when ButterKnife.bind runs, so these are null until
     * then.
     */
    ImageView mivHome;
    ImageView mivVideo;
    ImageView mivActivity;
    ImageView mivMe;
    TextView mtvHome;
    TextView mtvVideo;
    TextView mtvActivity;
    TextView mtvMe;
    View mPointVideo;
    View mPointHome;
    View mPointActivity;
    View mPointMe;
    View mViewShareActivity;
    View mViewColseShare;
    ImageView mivShareActivity;

    /**
     * Either restored from the fragment manager by tag in onCreate or created in init.
     */
    HomeFragment mHomeFragment;
    VideoFragment mVideoFragment;
    ActivityFragment mActivityFragment;
    MeFragment mMeFragment;
    MainPresent mPresent;
    /**
     * mivs, mtvs, mFragments and mFragmentTag are parallel arrays indexed by tab position: 0 home,
     * 1 video, 2 activity, 3 me.
     */
    ImageView[] mivs;
    TextView[] mtvs;
    Fragment[] mFragments;
    /**
     * Tags used both when adding a fragment and when finding it again after the activity is
     * recreated, so they must stay the same in both places.
     */
    String[] mFragmentTag = { "home", "video", "activity", "me"};
    /**
     * Starts at -1 so the first switchFragment(0) is not skipped by the same-position check.
     */
    int mCurrentPosition = -1;
    /**
     * Float icon flag from the presenter; switchFragment shows the icon only when it equals
     * "true".
     */
    String mIsShowFloatIcon = "";
    /**
     * Set once the user closes the icon and never cleared in this activity, so the icon stays
     * hidden until the activity is created again.
     */
    boolean mIsCloseFloatIcon = false;

    //升级器
    UpdateApkUtil updateApkUtil;


    //定位
    public LocationClient mLocationClient = null;
    public MyLocationListener myLocationListener = new MyLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // After a recreation the fragment manager already holds the fragments added earlier.
        // Reusing them here stops init from creating second copies under the same tags.
        if (savedInstanceState != null) {
            try {
                mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
                mVideoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag("video");
                mActivityFragment = (ActivityFragment) getSupportFragmentManager().findFragmentByTag("activity");
                mMeFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag("me");
            } catch (Exception e) {

            }
        }
        // init must come before switchFragment and before the requests, because it builds the tab
        // arrays and the presenter they use.
        init();
        switchFragment(0);
        maskGuide();
        getConfig();
        reportClient();
        location();
        if(!DefaultDataSp.isGuide()){
            GuideActivity.start(this);
        }

    }

    /**
     * True once the stored guide version equals the current versionName. A new app version
     * therefore shows the mask guide again.
     */
    private boolean isMaskGuide(){
        String maskGuideVersion = DefaultDataSp.getMaskGuideVersion();
        String versionName = AppUtils.getVersionName(this);
        return versionName.equals(maskGuideVersion);
    }

    private void maskGuide(){
        // The update check runs only on launches where the guide is already done; on the launch
        // that shows the guide it is skipped.
        if(isMaskGuide()){
            check();
        } else {
            NewbieGuide.with(this)//传入activity
                    .setLabel("guide1")//设置引导层标示区分多个引导层
                    .alwaysShow(true)
                    .setOnPageChangedListener(new OnPageChangedListener() {//页面切换监听
                        @Override
                        public void onPageChanged(int page) {
                            // Saving the version when the listener reports page 3 marks the guide
                            // as seen for this version, so the next launch takes the check()
                            // branch.
                            if(page == 3){
                                String versionName = AppUtils.getVersionName(MainActivity.this);
                                DefaultDataSp.setMaskGuideVersion(versionName);
                            }

                        }
                    })
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_mask_guide))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_mask_guide_two))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_mask_guide_three))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_mask_guide_four))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.view_mask_guide_five))
                    .show();//直接显示引导层
        }
    }

    /**
     * Requests a fix every 1000 ms with GPS on. The Wi-Fi cache timeout is 5*60*1000 = 300000 ms.
     * Results go to myLocationListener.
     */
    private void location(){
        //开启定位
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5*60*1000);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Sends the app version code to the presenter as JSON. The reply arrives through the IMainView
     * callbacks such as showActivityConfigResult.
     */
    private void getConfig(){
        ConfigRequest request = new ConfigRequest();
        int versionCode = AppUtils.getVersionCode(this);
        request.setV(versionCode);
        String data = JSON.toJSONString(request);
        mPresent.getConfig(data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The position extra is set only by start(context, position); -1 means none was given, and
        // the current tab is kept.
        int position = intent.getIntExtra("position", -1);
        if(position != -1){
            switchFragment(position);
        }
    }

    /**
     * 检测版本
     */
    private void check(){
        updateApkUtil.check();
        updateApkUtil.setListener(new UpdateApkUtil.OnUpdateListener() {
            @Override
            public void needNotUpdate() {
            }

            @Override
            public void cancelNeedUpdate() {
            }

            @Override
            public void checkError() {
            }

            @Override
            public void cancelUpdate() {
            }
        });
    }


    /**
     * Gathers device identifier, screen size, brand, model, SDK level and version code, and sends
     * them as one JSON report. Any exception is swallowed, so a failed read does not stop startup.
     */
    private void reportClient(){
        try {
            String iMEI = AppUtils.getIMEI(this);
            int[] screen = AppUtils.getScreen(this);
            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;
            int SDK_INT = android.os.Build.VERSION.SDK_INT;

            ReportClientRequest reportClientRequest = new ReportClientRequest();
            reportClientRequest.setBrand(brand);
            reportClientRequest.setImei(iMEI);
            // getScreen is read as width at index 0 and height at index 1.
            reportClientRequest.setWidth(screen[0]);
            reportClientRequest.setHeight(screen[1]);
            reportClientRequest.setSdk_version(SDK_INT);
            reportClientRequest.setModel(model);
            reportClientRequest.setApp_version(AppUtils.getVersionCode(this));

            String data = JSON.toJSONString(reportClientRequest);
            mPresent.reportClient(data);
        } catch (Exception e) {
        }
    }

    long lastTime = 0;
    @Override
    public void onBackPressed() {
        // Fragments get the first chance to consume the back press.
        if(FragmentBackHelper.handleBackPress(this)){
            return;
        }
        // Two presses within 2000 ms exit. For example, a press at 10000 ms with lastTime 0 gives
        // a gap of 10000, so the toast shows and lastTime becomes 10000. A press at 11500 gives a
        // gap of 1500, which is within 2000, so the activity finishes.
        if(System.currentTimeMillis() - lastTime <= 2000){
            super.onBackPressed();
        } else {
            showToast("再按一次退出程序");
        }
        lastTime = System.currentTimeMillis();
    }

    public static void start(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int position){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view stops later presenter replies from reaching this destroyed activity.
        mPresent.detachView();
        EventBus.getDefault().unregister(this);
        updateApkUtil.onDestroy();

        //销毁定位
        if(mLocationClient != null){
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
    }

    /**
     * Builds the updater and presenter, then puts the bound views and the fragments into arrays in
     * tab order. Fragments that were not restored are created fresh.
     */
    private void init(){
        updateApkUtil = new UpdateApkUtil(this);
        mPresent = new MainPresent();
        mPresent.attachView(this);
        mivs = new ImageView[]{mivHome, mivVideo, mivActivity, mivMe};
        mtvs = new TextView[]{mtvHome, mtvVideo, mtvActivity, mtvMe};
        if(mHomeFragment == null){
            mHomeFragment = new HomeFragment();
        }
        if(mActivityFragment == null){
            mActivityFragment = new ActivityFragment();
        }

        if(mVideoFragment == null){
            mVideoFragment = new VideoFragment();
        }
        if(mMeFragment == null){
            mMeFragment = new MeFragment();
        }

        mFragments = new Fragment[]{mHomeFragment,mVideoFragment, mActivityFragment, mMeFragment};
    }

    /**
     * Runs on the main thread. A logout event with isCanSee set sends the user back to the home
     * tab. Logging in re-evaluates the float icon, and logging out hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent login){
        if(!login.isLogin() && login.isCanSee()){
            switchFragment(0);
        }
        if(login.isLogin()){
            isShowFloatView();
        } else {
            mViewShareActivity.setVisibility(View.GONE);
        }

    }


    /**
     * Click handler for the four bottom bars. The activity and me bars open LoginActivity instead
     * of switching while no token is held.
     */
    void chose(View view){
        switch (view.getId()){
            case R.id.lay_bottom_activity:
                if(TextUtils.isEmpty(BaseRequest.token)){
                    LoginActivity.start(this);
                    break;
                }
                switchFragment(2);
                break;
            case R.id.lay_bottom_home:
                switchFragment(0);
                break;
            case R.id.lay_bottom_me:
                //如果没有登录的话，去登录
                if(TextUtils.isEmpty(BaseRequest.token)){
                    LoginActivity.start(this);
                    break;
                }
                switchFragment(3);
                break;
            case  R.id.lay_bottom_video:
                switchFragment(1);
                break;
            default:
                break;
        }
    }

    /**
     * Hides every fragment already added, then shows the chosen one, or adds it with its tag on
     * first use. The me tab also requires a token here, so start(context, 3) cannot open it while
     * logged out.
     */
    private void switchFragment(int position){
        if(mCurrentPosition == position){
            return;
        }

        if(position == 3){
            //如果没有登录的话，去登录
            if(TextUtils.isEmpty(BaseRequest.token)){
                LoginActivity.start(this);
                return;
            }
        }
        // Set only after the login check, so a refused switch leaves the current tab unchanged.
        mCurrentPosition = position;
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mivs.length; i++) {
            mivs[i].setEnabled(true);
            mtvs[i].setEnabled(true);
            // Only added fragments can be hidden; fragments not yet shown have not been added.
            if(mFragments[i].isAdded()){
                fm.beginTransaction()
                        .hide(mFragments[i])
                        .commitAllowingStateLoss();
            }
        }
        // The chosen tab's icon and label are set disabled while all the others are re-enabled
        // above.
        mivs[position].setEnabled(false);
        mtvs[position].setEnabled(false);
        if(mFragments[position].isAdded()){
            fm.beginTransaction()
                    .show(mFragments[position])
                    .commitAllowingStateLoss();
        } else {
            fm.beginTransaction()
                    .add(R.id.lay_content, mFragments[position], mFragmentTag[position])
                    .commitAllowingStateLoss();
        }

        // The float icon is visible only on the home and video tabs (positions 0 and 1), only when
        // the server flag is "true", and only if the user has not closed it.
        if(position <= 1 && "true".equals(mIsShowFloatIcon) && !mIsCloseFloatIcon){
            mViewShareActivity.setVisibility(View.VISIBLE);
        } else {
            mViewShareActivity.setVisibility(View.GONE);
        }

    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        // An empty or null list shows nothing. Otherwise the dialog chain restarts from the first
        // entry.
        if(ResultUtil.checkCode(this, result)){
            List<MainNotificationBeen> data = result.getData();
            if(data == null || data.size() == 0){ return; }
            mCurrentNotifiPosition = 0;
            showNotificationDialog(data);
        }
    }

    @Override
    public void showActivityConfigResult(String sign, String game) {
        // Stores the flags in static Constant fields, then posts SignConstantEvent so subscribers
        // re-read them.
        Constant.IS_SHOW_SIGN = sign;
        Constant.IS_SHOW_GAME = game;
        EventBus.getDefault().post(new SignConstantEvent());
    }

    @Override
    public void showDot(String data) {
        // Only turns a dot on; nothing in this method hides a dot, and values other than 1 to 4
        // are ignored.
        if(TextUtils.isEmpty(data)){return;}
        //1视频，2首页，3活动，4我的
        if("1".equals(data)){
            mPointVideo.setVisibility(View.VISIBLE);
        } else if("2".equals(data)){
            mPointHome.setVisibility(View.VISIBLE);
        } else if("3".equals(data)){
            mPointActivity.setVisibility(View.VISIBLE);
        } else if("4".equals(data)){
            mPointMe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFloatIcon(String data) {
        // Saves the flag first, so later tab switches use it, then decides whether to fetch the
        // icon info.
        mIsShowFloatIcon = data;
        isShowFloatView();
    }

    private void isShowFloatView(){
        // This hides the icon or asks for its info. Showing it is done by switchFragment and
        // showFloatIconInfoResult.
        if(TextUtils.isEmpty(mIsShowFloatIcon) || mIsCloseFloatIcon){
            mViewShareActivity.setVisibility(View.GONE);
            return;
        }
        mPresent.getFloatIconInfo(JSON.toJSONString(new BaseRequest()));
    }


    /** *************************悬浮界面操作*************************** */
    FloatIconBeen mFloatIconBeen = null;
    /**
     * Needs a token. Action type 0 opens the URL through AppUtils.goWebChorme, 1 opens it in
     * WebActivity, and any other value is passed to ActionTypeUtil. The method does nothing until
     * the icon info has arrived.
     */
    void onClickShareActivity(){
        if(TextUtils.isEmpty(BaseRequest.token)){
            LoginActivity.start(this);
            return;
        }
        if(mFloatIconBeen == null){return;}
        String url = mFloatIconBeen.getUrl();
        int actType = mFloatIconBeen.getActionType();
        if(actType == 0){
            AppUtils.goWebChorme(this, url);
        } else if(actType == 1){
            WebActivity.start(this, url, true);
        } else {
            ActionTypeUtil.switchActionType(this, actType);
        }
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {
        // A null data object hides the icon. Otherwise it is visible only on tab 0 or 1 and if not
        // closed, and its image is loaded into mivShareActivity.
        if(ResultUtil.checkCode(this,result)){
            mFloatIconBeen = result.getData();
            if(mFloatIconBeen == null){
                mViewShareActivity.setVisibility(View.GONE);
                return;
            }
            mViewShareActivity.setVisibility(mCurrentPosition <= 1 && !mIsCloseFloatIcon ? View.VISIBLE : View.GONE);
            Glide.with(this)
                    .load(mFloatIconBeen.getIcon())
                    .into(mivShareActivity);
        }
    }

    void closeShareActivity(){
        mIsCloseFloatIcon = true;
        mViewShareActivity.setVisibility(View.GONE);
    }

    /**
     * Index of the next notification to show; it advances each time a dialog is dismissed or
     * skipped.
     */
    int mCurrentNotifiPosition = 0;
    /**
     * Shows the notifications one at a time: each dialog's dismiss listener advances the index and
     * calls this method again. The chain stops when the index passes the end of the list, when the
     * mask guide has not been completed for this version, or when the presenter no longer has a
     * view.
     */
    private void showNotificationDialog(final List<MainNotificationBeen> data){
        if(!isMaskGuide()){ return; }
        if(mPresent.getView() == null){ return; }
        if(mCurrentNotifiPosition >= data.size() || mCurrentNotifiPosition < 0){ return; }
        final MainNotificationBeen been = data.get(mCurrentNotifiPosition);

        //如果标记是去除、且已经记录的话，则直接显示下一个窗口。
        if(been.getShowType() == 0 && DefaultDataSp.getRecordNotificationUri().contains(been.getUri())){
            recordNotificationUri(been.getUri());
            mCurrentNotifiPosition++;
            showNotificationDialog(data);
            return;
        }

        //记录下来
        recordNotificationUri(been.getUri());

        NotificationDialog notificationDialog = new NotificationDialog(this,been.getTitle(), been.getContent());
        notificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCurrentNotifiPosition++;
                showNotificationDialog(data);
            }
        });
        notificationDialog.show();
    }

    /**
     * 记录弹窗链接
     * @param uri
     */
    private void recordNotificationUri(String uri){
        if(TextUtils.isEmpty(uri)){
            return;
        }
        String recordNotificationUri = DefaultDataSp.getRecordNotificationUri();
        recordNotificationUri += "、" + uri;
        DefaultDataSp.setRecordNotificationUri(recordNotificationUri);

    }



    /**
     * Keeps latitude, longitude and accuracy only from network-located fixes; other location types
     * are ignored.
     */
    public class MyLocationListener extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();//获取纬度信息
            double longitude = bdLocation.getLongitude();//获取经度
            float radius = bdLocation.getRadius();//获取定位精度；
            int locType = bdLocation.getLocType();

            //161：网络定位成功
            if(locType == BDLocation.TypeNetWorkLocation){
                CreateCpmData.setLat(latitude);
                CreateCpmData.setLon(longitude);
                CreateCpmData.setAccuracy(radius);
            }
        }
    }


}
