/*
 * Collects a feedback text and up to three gallery images, then submits them through
 * FeedbackPresent. Each slot is an image view paired with a delete icon: the icon's visibility
 * marks whether the slot holds a picture, and the picture's Uri rides in the image view's tag.
 * Tapping an empty slot opens the gallery, onActivityResult fills that slot, and tapping a filled
 * slot previews it. submit() packs the text and the Base64 images into a FeedbackRequest, and the
 * presenter reports back through showFeedbackResult.
 */
package com.renmerel.sskd.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.request.FeedbackRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.utils.ImageUtil;
import com.renmerel.sskd.utils.ResultUtil;

public class FeedBackActivity extends BaseActivity implements IFeedbackView {

    // Views are bound by FeedBackActivity_ViewBinding
    TextView mtvTitle;
    EditText metDesc;
    TextView mtvDescLength;
    ImageView mivFirstPicture;
    ImageView mivTwoPicture;
    ImageView mivThreePicture;
    ImageView mivFirstDelete;
    ImageView mivTwoDelete;
    ImageView mivThreeDelete;

    /**
     * Indexed by slot 0 to 2; entry i of mivPictures pairs with entry i of mivDeletes, and every
     * slot loop relies on that pairing.
     */
    ImageView[] mivPictures;
    ImageView[] mivDeletes;

    FeedbackPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding fills the view fields that init() copies into the slot arrays, so it must come
        // first.
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context){
        Intent intent = new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

    void back(){
        finish();
    }

    private void init() {
        mPresent = new FeedbackPresent();
        mPresent.attachView(this);
        mtvTitle.setText("我要反馈");
        mivPictures = new ImageView[]{
                mivFirstPicture,
                mivTwoPicture,
                mivThreePicture
        };
        mivDeletes = new ImageView[]{
                mivFirstDelete,
                mivTwoDelete,
                mivThreeDelete
        };
        metDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 描述长度变化
                int length = s.toString().length();
                mtvDescLength.setText(length + "/50");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's callbacks skip their work whenever getView() returns null.
        mPresent.detachView();
    }



    void choseImg(View view) {
        // An unrecognized view id falls through to slot 0.
        int picturePosition = 0;
        switch (view.getId()) {
            case R.id.iv_first_picture:
                picturePosition = 0;
                break;
            case R.id.iv_two_picture:
                picturePosition = 1;
                break;
            case R.id.iv_three_picture:
                picturePosition = 2;
                break;
        }
        // The delete icon decides, not the tag: resetPicture leaves the old Uri in the tag, so
        // only a visible icon means the tag is current.
        if (mivDeletes[picturePosition].getVisibility() == View.VISIBLE){
            //已经有图片了，点击是预览这张图片
            Uri uri = ((Uri)mivPictures[picturePosition].getTag());
            if (uri != null)
               DisplayPictureActivity.start(this,uri);
        } else {
            chosePicture(picturePosition);
        }

    }

    private void chosePicture(int position) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.setType("image/*"); // 设置文件类型

        // The slot index doubles as the request code, so onActivityResult knows which slot to
        // fill; a pick for slot 2 comes back with requestCode 2.
        startActivityForResult(intentFromGallery, position);


    }

    /**
     * 回调获得照片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            Uri uri = data.getData();
            displayPicture(requestCode,uri);
        }
    }


    void deletePicture(View view) {
        int positon = 0;
        switch (view.getId()) {
            case R.id.iv_first_delete:
                positon = 0;
                break;
            case R.id.iv_two_delete:
                positon = 1;
                break;
            case R.id.iv_three_delete:
                positon = 2;
                break;
        }
        resetPicture(positon);
    }

    private void resetPicture(int position) {
        // Hiding the icon marks the slot empty again, which choseImg and submit both read.
        mivDeletes[position].setVisibility(View.GONE);
        mivPictures[position].setImageResource(R.drawable.bg_white_small_radius);
    }

    private void displayPicture(int position, Uri uri) {
        mivPictures[position].setImageURI(uri);
        mivPictures[position].setTag(uri);
        mivDeletes[position].setVisibility(View.VISIBLE);
    }

    void submit(){
        String content = metDesc.getText().toString();
        String[] pictures = new String[3];
        // Counts empty slots so that an all-empty form can be caught; with blank text and one
        // picture it ends at 2 and the submit goes ahead.
        int unPictureCount = 0;
        for (int i = 0;i<mivPictures.length;i++){
            if (mivDeletes[i].getVisibility() == View.VISIBLE){
                Uri uri = (Uri)mivPictures[i].getTag();
                pictures[i] = getPictureBase64(uri);
            } else {
                // Empty slots are sent as empty strings, keeping pic1 to pic3 aligned with slots 0
                // to 2.
                pictures[i] = "";
                unPictureCount++;
            }
        }
        if (TextUtils.isEmpty(content) && unPictureCount == 3){
            showToast("请填写反馈信息!");
            return;
        }
        FeedbackRequest request = new FeedbackRequest();
        request.setContent(content);
        request.setPic1(pictures[0]);
        request.setPic2(pictures[1]);
        request.setPic3(pictures[2]);

        // The request travels as a JSON string, which the presenter turns back into a string map
        // for the call.
        mPresent.feedback(JSON.toJSONString(request));
    }

    /**
     * Returns "" when there is no Uri or when loading or encoding throws, so a failed image is
     * sent as if the slot were empty.
     */
    private String getPictureBase64(Uri uri){
        if (uri == null)
            return "";
        try {
            //得到bitmap
            Bitmap bitmap = ImageUtil.getBitmapFormUri(this, uri);
            return ImageUtil.Bitmap2StrByBase64(bitmap);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void showFeedbackResult(BaseResult result) {
        // ResultUtil.checkCode decides success; only then does the screen thank the user and
        // close.
        if (ResultUtil.checkCode(this,result)){
            showToast("提交成功，感谢您的反馈");
            finish();
        }
    }
}
