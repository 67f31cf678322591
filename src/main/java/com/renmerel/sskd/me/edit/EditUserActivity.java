/*
 * Shows and edits the user's profile (nickname, portrait, sex, birth date, education and job) and
 * the WeChat binding state. init creates an EditUserPresent and a WithDrawAccountPresent and
 * attaches this activity as their view. It then requests education options, job categories, the
 * current profile and the withdraw account, and the answers come back through the show* callbacks.
 * Each picker's confirm button puts one field into a request object, turns it into JSON with
 * fastjson and passes it to the presenter, whose show*Result callback checks the result code. A
 * portrait comes from the camera or the gallery, goes through the system crop into a fixed file,
 * and is uploaded as Base64.
 */
package com.renmerel.sskd.me.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.dialog.ChoseImgDialog;
import com.renmerel.sskd.entity.been.JobBeen;
import com.renmerel.sskd.entity.been.JobItemBeen;
import com.renmerel.sskd.entity.been.UserBeen;
import com.renmerel.sskd.entity.event.UserInfoEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.BirthRequest;
import com.renmerel.sskd.entity.request.CareerRequest;
import com.renmerel.sskd.entity.request.EduRequest;
import com.renmerel.sskd.entity.request.NickRequest;
import com.renmerel.sskd.entity.request.SexRequest;
import com.renmerel.sskd.entity.request.UploadPortraitRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.JobResult;
import com.renmerel.sskd.entity.result.UploadPortraitResult;
import com.renmerel.sskd.entity.result.UserInfoResult;
import com.renmerel.sskd.entity.result.WithDrawAccountResult;
import com.renmerel.sskd.me.income.IWithDrawAccountView;
import com.renmerel.sskd.me.income.WithDrawAccountPresent;
import com.renmerel.sskd.utils.FileUtils;
import com.renmerel.sskd.utils.ImageUtil;
import com.renmerel.sskd.utils.ResultUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 完善资料
* */

public class EditUserActivity extends BaseActivity implements IEditView, IWithDrawAccountView {


    @BindView(R.id.et_nick)
    EditText metNick;
    @BindView(R.id.iv_nick_icon)
    ImageView mivNick;
    @BindView(R.id.iv_weichat_state)
    ImageView mivWeiChat;
    @BindView(R.id.tv_submit_nick)
    TextView mtvSubmitNick;
    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_chose_sex)
    TextView mtvChoseSex;
    @BindView(R.id.tv_chose_year)
    TextView mtvChoseAge;
    @BindView(R.id.tv_chose_education)
    TextView mtvChoseEducation;
    @BindView(R.id.tv_chose_job)
    TextView mtvChoseJob;
    @BindView(R.id.tv_weichat_state)
    TextView mtvWeiChatState;
    @BindView(R.id.tv_input_nick)
    TextView mtvNick;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;


    /**
     * Index-aligned with mSexValue: the picker index chooses both the label shown here and the
     * value setSex sends, so index 2 shows "女" and sends 2.
     */
    String[] mSexName = {"未知", "男", "女"};
    int[] mSexValue = {0, 1, 2};


    /**
     * The date and sex pickers are created in init. The education and job pickers are created only
     * by their data callbacks, so those two stay null until then.
     */
    DatePicker mDatePicker;
    OptionPicker mSexPicker;
    OptionPicker mEducationPicker;
    LinkagePicker mJobPicker;


    /**
     * Each flag makes the matching choose method install its submit listener on the first show
     * only; later opens reuse that listener.
     */
    boolean isFirstDate = true;
    boolean isFirstSex = true;
    boolean isFirstJob = true;
    boolean isFirstEducation = true;


    EditUserPresent mPresent;
    /**
     * Kept from showJobData so that setJob and setUserEditInfo can turn picker indices into career
     * ids and back again.
     */
    JobResult mJobResult;
    WithDrawAccountPresent mWithDrawPresent;

    /**
     * Created on the first portrait click and reused afterwards; onActivityResult reads the camera
     * photo path from it.
     */
    ChoseImgDialog mChoseImgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mtvTitle.setText("完善资料");
        // The root directory must exist before any crop, because startPhotoZoom writes
        // tempCrop.png into it.
        FileUtils.createDir(Constant.APP_ROOT_DIR);
        mPresent = new EditUserPresent();
        mPresent.attachView(this);
        // The date and sex pickers are built before the profile request, because setUserEditInfo
        // presets their selections.
        initDatePicker();
        initSexPicker();
        mPresent.getEducationData();
        mPresent.getJobData();
        // Issued after the education and job requests. setUserEditInfo reads mJobResult,
        // mJobPicker and mEducationPicker, so it relies on those two callbacks having already run.
        mPresent.getUserEditInfoData(JSON.toJSONString(new BaseRequest()));
        mWithDrawPresent = new WithDrawAccountPresent();
        mWithDrawPresent.attachView(this);
        mWithDrawPresent.getWithDrawAccount(JSON.toJSONString(new BaseRequest()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter attached in init is detached here, ending its link to this activity.
        mPresent.detachView();
        mWithDrawPresent.detachView();
    }


    @OnClick(R.id.lay_bind_weichat)
    void bindWeichat() {
        // The instructions appear only while the state text is not "已绑定", which showWithDrawResult
        // sets when an openid is present; a click when bound does nothing.
        if (!mtvWeiChatState.getText().equals("已绑定")) {
            String weichatName = Constant.WECHAT_OFFICIAL_ACCOUNT;
            String content = "请微信搜索和关注公众号：“" + weichatName + "”，按照提示完成账号的绑定，即可进行零钱提现。";
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(content)
                    .setPositiveButton("确定", null)
                    .create();
            dialog.show();
        }
    }


    private void initDatePicker() {
        mDatePicker = new DatePicker(this);
        // The range runs from 1930-01-01 to 2017-01-01 with 1990-01-01 preselected;
        // setUserEditInfo later moves the selection to the stored birth date.
        mDatePicker.setRangeStart(1930, 1, 1);
        mDatePicker.setRangeEnd(2017, 1, 1);
        mDatePicker.setSelectedItem(1990, 1, 1);
    }

    @OnClick(R.id.lay_chose_date)
    void choseDatePicker() {
        mDatePicker.show();
        if (isFirstDate) {
            isFirstDate = false;
            mDatePicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDatePicker.dismiss();
                    mtvChoseAge.setText(mDatePicker.getSelectedYear());
                    // Birth is sent as year, month and day joined by hyphens, the same shape
                    // setUserEditInfo splits back into three parts.
                    setBirth(mDatePicker.getSelectedYear() + "-" + mDatePicker.getSelectedMonth() + "-" +
                            mDatePicker.getSelectedDay());
                }
            });
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EditUserActivity.class);
        context.startActivity(intent);
    }


    private void initSexPicker() {
        if (mSexPicker == null) {
            // The null check keeps a single sex picker over the life of the activity.
            mSexPicker = new OptionPicker(this, mSexName);
        }
    }

    @OnClick(R.id.lay_chose_sex)
    void choseSex() {
        mSexPicker.show();
        if (isFirstSex) {
            isFirstSex = false;
            mSexPicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSexPicker.dismiss();
                    mtvChoseSex.setText(mSexPicker.getSelectedItem());
                    // The selected index is sent through mSexValue, not the label text.
                    setSex(mSexPicker.getSelectedIndex());
                }
            });
        }
    }

    @OnClick(R.id.tv_input_nick)
    void showEditNick() {
        switchNickState(true);
    }


    @OnClick(R.id.tv_submit_nick)
    void setNick() {
        String nick = metNick.getText().toString();
        // Empty text is rejected with a toast and the field stays in edit mode.
        if (TextUtils.isEmpty(nick)) {
            showToast("不能输入空");
            return;
        }
        NickRequest request = new NickRequest();
        request.setNick(nick);
        mPresent.setNick(JSON.toJSONString(request));
        // Leaves edit mode right after sending, before any response; the displayed nickname
        // changes only in showSetNickResult.
        switchNickState(false);
    }

    private void switchNickState(boolean isEdit) {
        // Edit mode hides the label and icon and shows the EditText and submit button, focusing
        // the field; the other branch reverses every visibility.
        if (isEdit) {
            mtvNick.setVisibility(View.GONE);
            mivNick.setVisibility(View.GONE);
            metNick.setVisibility(View.VISIBLE);
            mtvSubmitNick.setVisibility(View.VISIBLE);
            metNick.requestFocus();
        } else {
            mtvNick.setVisibility(View.VISIBLE);
            mivNick.setVisibility(View.VISIBLE);
            metNick.setVisibility(View.GONE);
            mtvSubmitNick.setVisibility(View.GONE);
        }
    }

    private void setEdu(int position) {
        // Maps the picker index to the education value; this is the identity for 0 to 6, so index
        // 4 sends 4.
        int[] eduArray = {0, 1, 2, 3, 4, 5, 6};
        EduRequest request = new EduRequest();
        request.setEdu(eduArray[position]);
        mPresent.setEducation(JSON.toJSONString(request));
    }

    private void setJob(int firstIndex, int secondIndex) {
        CareerRequest request = new CareerRequest();
        // mJobResult is the same list that built the picker columns in showJobData, so the two
        // indices address the same group and sub-item; e.g. indices 1, 2 send the id of the third
        // sub-item of the second group.
        int id = mJobResult.getData().get(firstIndex).getSubs().get(secondIndex).getId();
        request.setCareer(id);
        mPresent.setJob(JSON.toJSONString(request));
    }

    private void setSex(int position) {
        SexRequest request = new SexRequest();
        request.setSex(mSexValue[position]);
        mPresent.setSex(JSON.toJSONString(request));
    }

    private void setBirth(String birth) {
        BirthRequest request = new BirthRequest();
        request.setBirth(birth);
        mPresent.setBirth(JSON.toJSONString(request));
    }


    @OnClick(R.id.lay_chose_job)
    void choseJob() {
        // job data may not have been loaded yet
        if (mJobPicker == null) {
            return;
        }
        mJobPicker.show();
        if (isFirstJob) {
            isFirstJob = false;
            mJobPicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mJobPicker.dismiss();
                    // Shows the chosen sub-job's name and sends its id.
                    mtvChoseJob.setText(mJobPicker.getSelectedSecondItem().getName());
                    setJob(mJobPicker.getSelectedFirstIndex(), mJobPicker.getSelectedSecondIndex());
                }
            });
        }
    }

    @OnClick(R.id.lay_chose_edu)
    void choseEducation() {
        // Education options arrive asynchronously, so clicks before showEducationInfo are ignored.
        if (mEducationPicker == null) {
            return;
        }
        mEducationPicker.show();
        if (isFirstEducation) {
            isFirstEducation = false;
            mEducationPicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEducationPicker.dismiss();
                    mtvChoseEducation.setText(mEducationPicker.getSelectedItem());
                    setEdu(mEducationPicker.getSelectedIndex());
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.lay_chose_img)
    void choseImg() {
        // The dialog is created once and reused, so the photo path it holds is still there when
        // the camera result returns.
        if (mChoseImgDialog == null) {
            mChoseImgDialog = new ChoseImgDialog(this);
        }
        mChoseImgDialog.show();
    }

    public void startPhotoZoom(Uri uri) {
        // Starts the system crop action on the given image; the result returns to onActivityResult
        // under FLAG_CROP_PICTURE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例,这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        // With return-data false the cropped image does not come back in the result Intent. It is
        // written to tempCrop.png and read back under FLAG_CROP_PICTURE.
        intent.putExtra("return-data", false);

        // The FLAG_CROP_PICTURE branch reads this same path, so the two must stay in step.
        Uri imageUri = Uri.fromFile(new File(Constant.APP_ROOT_DIR + "/tempCrop.png"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, FLAG_CROP_PICTURE);
    }

    /**
     * FLAG_TAKE_PHOTO is a camera shot whose path comes from mChoseImgDialog. FLAG_CHOSE_PICTURE
     * is a picked image delivered as the Intent's URI. FLAG_CROP_PICTURE is the crop started by
     * startPhotoZoom. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FLAG_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The photo path comes from mChoseImgDialog rather than from the Intent; if no
                    // file exists there, only a log line is written.
                    String path = mChoseImgDialog.getTakePhoto();
                    File file = new File(path);
                    if (file.exists()) {
                        startPhotoZoom(Uri.fromFile(file));
                    } else {
                        Log.i("gao", "图片不存在");
                    }
                }
                break;
            case FLAG_CHOSE_PICTURE:
                if (resultCode == RESULT_OK) {
                    // The picked image's URI goes straight to cropping.
                    Uri imageUri = data.getData();
                    startPhotoZoom(imageUri);
                }
                break;
            case FLAG_CROP_PICTURE:
                if (resultCode == RESULT_OK) {
                    // The chooser dialog is closed only after a successful crop.
                    if (mChoseImgDialog != null) {
                        mChoseImgDialog.dismiss();
                    }
                    String path = Constant.APP_ROOT_DIR + "/tempCrop.png";
                    // decodeFile returns null when the file is missing or cannot be decoded; a
                    // toast is then shown and nothing is uploaded.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        // The local crop is shown at once; after a successful upload,
                        // showUploadPortraitResult reloads the returned image with the circle
                        // options.
                        mivHead.setImageBitmap(bitmap);
                        String img = ImageUtil.Bitmap2StrByBase64(bitmap);
                        uploadPortrait(img);
                        Log.i("gao", "bitmap size: " + img.length());
                    } else {
                        showToast("无法裁剪图片");
                    }
                }
                break;
        }
    }


    private void uploadPortrait(String img) {
        // Wraps the Base64 string of the cropped bitmap in the upload request.
        UploadPortraitRequest request = new UploadPortraitRequest();
        request.setData(img);
        mPresent.uploadPortrait(JSON.toJSONString(request));
    }

    private void setUserEditInfo(UserBeen data) {
        // Null data leaves every field untouched.
        if (data != null) {
            Glide.with(this)
                    .load(data.getPortrait())
                    .into(mivHead);
            mtvNick.setText(data.getNick());
            metNick.setText(data.getNick());
            String birth = data.getBirth();
            if (!TextUtils.isEmpty(birth)) {
                // A birth such as "1990-5-20" splits into three parts and presets the picker to
                // 1990, 5, 20. Any other part count leaves the picker unchanged, though the raw
                // text is still shown below.
                String[] date = birth.split("-");
                if (date != null && date.length == 3) {
                    int year = Integer.valueOf(date[0]);
                    int month = Integer.valueOf(date[1]);
                    int day = Integer.valueOf(date[2]);
                    mDatePicker.setSelectedItem(year, month, day);
                }
            }
            mtvChoseAge.setText(birth);
            String[] sex = {"未知", "男", "女"};
            // getSex() indexes both this array and the sex picker, so it is expected to be 0 to 2.
            mtvChoseSex.setText(sex[data.getSex()]);
            mSexPicker.setSelectedIndex(data.getSex());

            int careerId = data.getCareer();
            // Searches every job group for the sub-item whose id equals careerId. If none matches,
            // the picker goes to 0, 0 and the job label is set empty.
            int firstIndex = 0;
            int secondIndex = 0;
            String jobName = "";
            for (int i = 0; i < mJobResult.getData().size(); i++) {
                JobBeen parent = mJobResult.getData().get(i);
                for (int j = 0; j < parent.getSubs().size(); j++) {
                    JobItemBeen child = parent.getSubs().get(j);
                    if (child.getId() == careerId) {
                        firstIndex = i;
                        secondIndex = j;
                        jobName = child.getName();
                        break;
                    }
                }
            }

            mJobPicker.setSelectedIndex(firstIndex, secondIndex);
            mtvChoseJob.setText(jobName);
            // The stored edu value is used directly as the education picker index, and the label
            // is read back from the picker.
            mEducationPicker.setSelectedIndex(data.getEdu());
            mtvChoseEducation.setText(mEducationPicker.getSelectedItem());

        }
    }

    @Override
    public void showUserEditView(UserInfoResult result) {
        if (ResultUtil.checkCode(this, result)) {
            setUserEditInfo(result.getData());
        }
    }

    @Override
    public void showEducationInfo(String[] result) {
        // A new picker is built each time the options arrive, defaulting to index 3 until the
        // profile sets the real value.
        mEducationPicker = new OptionPicker(this, result);
        mEducationPicker.setSelectedIndex(3);
    }

    @Override
    public void showJobData(JobResult result) {
        // On null the job picker stays null, so choseJob ignores clicks.
        if (result == null) {
            return;
        }
        mJobResult = result;
        final List<String> provideFirstData = new ArrayList<>();
        final ArrayList<ArrayList<String>> provideSecondData = new ArrayList<>();

        // Each JobBeen supplies its group name for column one and its sub-item names for column
        // two, in the same index order as mJobResult.
        for (int i = 0; i < result.getData().size(); i++) {
            JobBeen job = result.getData().get(i);

            provideFirstData.add(job.getItem().getName());
            List<JobItemBeen> jobItemBeens = job.getSubs();
            ArrayList<String> data = new ArrayList<>();
            for (JobItemBeen sub : jobItemBeens) {
                data.add(sub.getName());
            }
            provideSecondData.add(data);
        }


        // provideSecondData returns the sub-list of the chosen group; the third level returns null
        // since isOnlyTwo reports two columns.
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public List<String> provideFirstData() {
                return provideFirstData;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return provideSecondData.get(firstIndex);
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };

        mJobPicker = new LinkagePicker<>(this, provider);

    }

    @Override
    public void showUploadPortraitResult(UploadPortraitResult result) {
        // On success the head image is reloaded from the URL in the result, and the change is
        // broadcast.
        if (ResultUtil.checkCode(this, result)) {
            String img = result.getData();
            Glide.with(this).load(img).apply(MyApplication.getInstance().getCircleOptions()).into(mivHead);
            userInfoChange();
        }
    }


    @Override
    public Context getContext() {
        // Returns the application context rather than this activity.
        return getApplicationContext();
    }

    @Override
    public void showSetEduResult(BaseResult result) {
        // The field setters only report errors through checkCode; the labels already show the
        // picked value before the response.
        ResultUtil.checkCode(this, result);
    }

    @Override
    public void showSetJobResult(BaseResult result) {
        ResultUtil.checkCode(this, result);
    }

    @Override
    public void showSetSexResult(BaseResult result) {
        ResultUtil.checkCode(this, result);
    }

    @Override
    public void showSetBirthResult(BaseResult result) {
        ResultUtil.checkCode(this, result);
    }

    @Override
    public void showSetNickResult(BaseResult result) {

        // The label takes the edited text only on success; on failure it keeps the old nickname
        // while the EditText holds the new one.
        if (ResultUtil.checkCode(this, result)) {
            mtvNick.setText(metNick.getText());
            userInfoChange();
        }
    }

    private void userInfoChange() {
        // Posts a UserInfoEvent marked as changed on the default EventBus; this runs after a
        // successful nickname or portrait update.
        UserInfoEvent event = new UserInfoEvent();
        event.setChange(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showSetAliPayResult(BaseResult result) {

    }

    @Override
    public void showWithDrawResult(WithDrawAccountResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // A missing account or an empty openid counts as unbound: the text reads "未绑定" and the
            // icon shows. Otherwise the text reads "已绑定" and the icon is hidden, and bindWeichat
            // keys off this text.
            if (result.getData() == null || TextUtils.isEmpty(result.getData().getWechatOpenid())) {
                mtvWeiChatState.setText("未绑定");
                mivWeiChat.setVisibility(View.VISIBLE);
            } else {
                mtvWeiChatState.setText("已绑定");
                mivWeiChat.setVisibility(View.GONE);
            }
        }
    }
}
