/* Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: an image to share,
 * given as a web address or as a local file. */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    private final String mUrl;
    private final File mFile;

    public UMImage(Context context, String url) {
        mUrl = url;
        mFile = null;
    }

    public UMImage(Context context, File file) {
        mUrl = null;
        mFile = file;
    }

    @Override
    public String toString() {
        return mFile != null ? mFile.getPath() : mUrl;
    }
}
