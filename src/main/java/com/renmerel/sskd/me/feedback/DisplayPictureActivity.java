/*
 * Shows one image on its own screen: start() puts the image Uri into the Intent's data, init()
 * reads it back and loads it into the bound ImageView, and the back button closes the screen.
 */
package com.renmerel.sskd.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;

public class DisplayPictureActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView mivPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_picture);
        // Binding must run before init(), which reads mivPicture.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Uri path = getIntent().getData();
        // A launch without a Uri returns here before touching the view.
        if (path == null)
            return;
        mivPicture.setImageURI(path);
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    public static void start(Context context,Uri path){
        Intent intent = new Intent(context,DisplayPictureActivity.class);
        intent.setData(path);
        context.startActivity(intent);
    }
}
