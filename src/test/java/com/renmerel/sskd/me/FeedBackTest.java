/*
 * Drives the feedback screen end to end under Robolectric: an empty submit is refused with a
 * toast, then text is typed, pictures are picked into slots through a faked gallery result, one is
 * previewed and deleted, and the submit is checked against what the test server stored. The helper
 * pick must run while feedback is the live activity, because it clicks in it and feeds the gallery
 * result back to it.
 */
package com.renmerel.sskd.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.me.feedback.DisplayPictureActivity;
import com.renmerel.sskd.me.feedback.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import backend.MeApi;

/**
 * Native graphics let the bitmaps really be encoded and decoded, so the server gets PNG bytes
 * whose width can be read back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackTest extends MeTestBase {
    FeedBackActivity feedback;

    /** Picks a 300x200 picture from the gallery into the slot of the view. */
    Uri pick(int id) throws Exception {
        // A click on an empty slot starts a pick intent, which Robolectric records instead of
        // opening a gallery.
        click(feedback.findViewById(id));
        Intent gallery = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The view id goes into the file name, so each slot writes its own file and a second pick
        // never overwrites the first.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Handing the started intent back with RESULT_OK and a file Uri is how the activity learns
        // of the chosen picture.
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return Uri.fromFile(file);
    }

    @Test
    public void feedbackWithTextAndPicturesIsStoredAndEmptyIsRefused() throws Exception {
        feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Nothing has been typed yet, so this submit must stop at the toast and never reach the
        // server.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请填写反馈信息!", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_desc)).setText("字太小");
        // The counter counts characters, not bytes: three Chinese characters give 3 of 50.
        assertEquals("3/50", text(feedback, R.id.tv_desc_length));
        Uri first = pick(R.id.iv_first_picture);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_first_delete).getVisibility());
        // A slot that already holds a picture opens the preview carrying that picture's Uri
        // instead of the gallery.
        click(feedback.findViewById(R.id.iv_first_picture));
        Intent preview = shadowOf(feedback).getNextStartedActivity();
        assertEquals(first, preview.getData());
        DisplayPictureActivity display = Robolectric.buildActivity(DisplayPictureActivity.class, preview).setup().get();
        assertNotNull(((ImageView) display.findViewById(R.id.iv_picture)).getDrawable());
        // Deleting empties the first slot, so only the third slot's picture should be submitted.
        click(feedback.findViewById(R.id.iv_first_delete));
        assertEquals(View.GONE, feedback.findViewById(R.id.iv_first_delete).getVisibility());
        pick(R.id.iv_three_picture);
        click(feedback.findViewById(R.id.btn_submit));
        settle();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // Exactly one stored feedback with one picture shows the deleted picture was dropped; a
        // width of 300 shows the picture survived the upload whole.
        List<MeApi.Feedback> stored = server.me().feedbacks();
        assertEquals(1, stored.size());
        assertEquals("字太小", stored.get(0).getContent());
        assertEquals(1, stored.get(0).getPictures().size());
        assertEquals(300, ImageIO.read(new ByteArrayInputStream(stored.get(0).getPictures().get(0))).getWidth());
    }
}
