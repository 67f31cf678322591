/*
 * Builds a web card from the link, title, description and a thumbnail taken from imgUrl, then
 * opens the Umeng share panel holding a single WeChat target. A short toast tells the user when
 * the share finished or was cancelled.
 */
package com.renmerel.sskd.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link with title, description and thumbnail to WeChat.
 */
public class ShareToWXUtil {
    /**
     * Any shareType other than this value selects WeChat moments, not only 1.
     */
    private static final int SHARE_TYPE_WEIXIN = 0;

    /**
     * @param shareType 0 微信好友，1 朋友圈
     * @param imgUrl    缩略图地址
     */
    public static void share(final Activity activity, int shareType, String link, String title, String description, String imgUrl) {
        SHARE_MEDIA platform = shareType == SHARE_TYPE_WEIXIN ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription(description);
        // setDisplayList with one platform leaves only that target in the panel, and open() shows
        // the panel with the media and callback set before it.
        new ShareAction(activity)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功!", Toast.LENGTH_SHORT).show();
                    }

                    // A failed share is ignored: no toast appears, unlike success and cancel.
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享取消!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setDisplayList(platform)
                .open();
    }
}
