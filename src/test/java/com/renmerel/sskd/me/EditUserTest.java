/*
 * Covers profile editing in EditUserActivity: nickname checks, wheel pickers for sex, birth date,
 * education and job, the values shown on reopen, and the WeChat binding message. It also covers
 * the portrait path from camera or gallery through crop to upload and back from the server. Native
 * graphics mode lets Bitmap.compress write real PNGs that ImageIO can read. MediaProvider,
 * registered under the "media" authority, answers the call the camera path makes.
 */
package com.renmerel.sskd.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.me.edit.EditUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Native graphics make Bitmap produce real pixels and image files.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditUserTest extends MeTestBase {

    /** The device's media provider, as far as the camera intent needs it: the file given as output gets a content uri. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Ignores the method and arguments and always returns the same content URI under
         * EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * Returning true marks the provider as loaded.
         */
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Pre-order walk that adds every view of the type, the root included, so wheels keep their
     * on-screen order.
     */
    static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Turns the wheels of the picker on screen to the values (as a fling does: set, then tell the listener) and submits. */
    static void pick(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        views(root, NumberPicker.class, wheels);
        // values[i] goes to the i-th wheel. setValue does not notify the listener, so the listener
        // is read from the field and called with the old and new value.
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            ((NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(wheel, "mOnValueChangeListener"))
                    .onValueChange(wheel, old, values[i]);
        }
        List<View> texts = new ArrayList<>();
        views(root, TextView.class, texts);
        // Clicks each TextView whose text is exactly 确定.
        for (View text : texts) {
            if ("确定".contentEquals(((TextView) text).getText())) {
                click(text);
            }
        }
    }

    /**
     * Writes a blank 400×400 PNG, and that width is checked after upload.
     */
    static void writePicture(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void profileFieldsAreSavedByTheirPickersAndShownOnTheNextOpen() throws Exception {
        openMe();
        EditUserActivity edit = open(R.id.lay_info, EditUserActivity.class);
        assertEquals("完善资料", text(edit, R.id.tv_activity_title));
        assertEquals("用户0001", text(edit, R.id.tv_input_nick));
        assertEquals("未知", text(edit, R.id.tv_chose_sex));
        assertEquals("", text(edit, R.id.tv_chose_job));

        click(edit.findViewById(R.id.tv_input_nick));
        EditText nick = edit.findViewById(R.id.et_nick);
        assertEquals(View.VISIBLE, nick.getVisibility());
        // Empty text is rejected on the device with a toast, before any request.
        nick.setText("");
        click(edit.findViewById(R.id.tv_submit_nick));
        assertEquals("不能输入空", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.tv_input_nick));
        nick.setText("  ");
        click(edit.findViewById(R.id.tv_submit_nick));
        // Spaces pass the local check but the server rejects them, and the old nickname stays.
        settle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("用户0001", text(edit, R.id.tv_input_nick));
        click(edit.findViewById(R.id.tv_input_nick));
        nick.setText("小明");
        click(edit.findViewById(R.id.tv_submit_nick));
        click(edit.findViewById(R.id.lay_chose_sex));
        // Per the assertions below, sex value 2 shows as 女 and education value 4 as 本科.
        pick(2);
        click(edit.findViewById(R.id.lay_chose_date));
        // Year, month and day wheels; the reopened screen shows them as 1995-6-15 without zero
        // padding.
        pick(1995, 6, 15);
        click(edit.findViewById(R.id.lay_chose_edu));
        pick(4);
        click(edit.findViewById(R.id.lay_chose_job));
        pick(1, 2);
        settle();
        assertEquals("小明", text(edit, R.id.tv_input_nick));
        // The Me tab's name updates as well.
        assertEquals("小明", text(me, R.id.tv_name));
        assertEquals("女", text(edit, R.id.tv_chose_sex));
        assertEquals("本科", text(edit, R.id.tv_chose_education));

        // Reopening reads the saved profile back, including the job from the two-wheel pick.
        EditUserActivity again = open(R.id.lay_info, EditUserActivity.class);
        assertEquals("小明", text(again, R.id.tv_input_nick));
        assertEquals("女", text(again, R.id.tv_chose_sex));
        assertEquals("1995-6-15", text(again, R.id.tv_chose_year));
        assertEquals("本科", text(again, R.id.tv_chose_education));
        assertEquals("保险", text(again, R.id.tv_chose_job));

        click(again.findViewById(R.id.lay_bind_weichat));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The binding dialog quotes the official account name from config.
        assertTrue(message.getText().toString().contains("“" + Constant.WECHAT_OFFICIAL_ACCOUNT + "”"));
    }

    @Test
    public void portraitFromCameraOrGalleryIsCroppedUploadedAndShownFromTheServer() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        openMe();
        EditUserActivity edit = open(R.id.lay_head_img, EditUserActivity.class);
        click(edit.findViewById(R.id.lay_chose_img));
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.btn_take_photo));
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns null data, so the activity reads temp.png, the file it named, and
        // sends that file to crop.
        writePicture(Constant.APP_ROOT_DIR + "/temp.png");
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(new File(Constant.APP_ROOT_DIR + "/temp.png")), crop.getData());
        // The crop output is tempCrop.png. Once uploaded, the portrait is named by user id with a
        // -1 suffix, and the GET in the log shows the screen loading it from the server.
        writePicture(Constant.APP_ROOT_DIR + "/tempCrop.png");
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        settle();
        String url = server.root() + "portrait/" + user.getId() + "-1.jpg";
        assertEquals(400, ImageIO.read(new URL(url)).getWidth());
        assertTrue(server.log().contains("GET portrait/" + user.getId() + "-1.jpg"));

        // The chooser dialog is still open, so its gallery button can be used again.
        click(choose.findViewById(R.id.btn_chose_picture));
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        crop = shadowOf(edit).getNextStartedActivity();
        // The picked URI goes straight to crop.
        assertEquals(picked, crop.getData());
        // With no crop output on disk, the result ends in the cannot-crop toast.
        new File(Constant.APP_ROOT_DIR + "/tempCrop.png").delete();
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals("无法裁剪图片", ShadowToast.getTextOfLatestToast());
    }
}
