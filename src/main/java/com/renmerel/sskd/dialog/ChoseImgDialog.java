/*
 * Bottom sheet with three buttons. Cancel dismisses the dialog. Take-photo starts the camera and
 * points its output at temp.png under Constant.APP_ROOT_DIR. Choose-picture opens the gallery
 * picker. Both launches go through the hosting context cast to BaseActivity, with FLAG_TAKE_PHOTO
 * or FLAG_CHOSE_PICTURE, so their results reach that activity rather than this dialog. Building
 * the dialog also shows it.
 */
package com.renmerel.sskd.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.Constant;

import java.io.File;

public class ChoseImgDialog extends BaseDialog {
    Button mbtCancel;
    Button mbtChosePicture;
    Button mbtTakePhoto;
    Context mContext;

    /**
     * The context must be a BaseActivity, because both picker buttons cast it. Any other context
     * fails with ClassCastException when one of them is tapped.
     */
    public ChoseImgDialog(Context context) {
        super(context);
        mContext = context;

        init();
    }

    private void init() {
        // Full width, content height, the myDialogAnim style and bottom gravity. show() runs
        // inside the constructor, so creating the dialog displays it at once.
        BaseDialog dialog = setDialogView(R.layout.dialog_chose_img).setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setAnimations(R.style.myDialogAnim).setDialogOnBottom();
        dialog.show();
        //点击对话框以外的空白部分，则窗体消失
        setCanceledOnTouchOutside(true);

        mbtCancel = findViewById(R.id.btn_cancel);
        mbtTakePhoto = findViewById(R.id.btn_take_photo);
        mbtChosePicture = findViewById(R.id.btn_chose_picture);

        mbtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mbtTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });

        mbtChosePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosePicture();
            }
        });
    }

    /**
     * Same path takePhoto asks the camera to write to; the activity reads it back when
     * FLAG_TAKE_PHOTO returns.
     */
    public String getTakePhoto() {
        return Constant.APP_ROOT_DIR + "/temp.png";
    }

    private void takePhoto() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(new File(Constant.APP_ROOT_DIR + "/temp.png"));
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ((BaseActivity) mContext).startActivityForResult(intentFromCapture,
                BaseActivity.FLAG_TAKE_PHOTO);
    }

    private void chosePicture() {
        // The picked image comes back to the activity under FLAG_CHOSE_PICTURE. It is not
        // delivered to this dialog.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.setType("image/*"); // 设置文件类型
        ((BaseActivity) mContext).startActivityForResult(intentFromGallery,
                BaseActivity.FLAG_CHOSE_PICTURE);
    }

}
