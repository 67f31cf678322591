/*
 * Creates a directory with any missing parents, doing nothing when the path already exists.
 */
package com.renmerel.sskd.utils;

import java.io.File;

public class FileUtils {

    /**
     * 创建文件夹，父目录不存在时一并创建
     */
    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
