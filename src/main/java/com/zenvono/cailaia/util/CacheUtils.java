/*
 * Empties the app's cache directory, sums file sizes under a directory tree, and turns a byte
 * count into a two-decimal string with a 1024-based unit. getFormattedDirSize chains the last two
 * to give a readable size for a directory.
 */
package com.zenvono.cailaia.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具类
 */
public class CacheUtils {
    /**
     * 清除应用缓存 获取的是:/data/data/包名/cache目录下的文件
     */
    public static void clearAppCache(Context context) {
        File file = context.getCacheDir();
        clearDirFile(file);
    }

    /**
     * 清除缓存文件
     *
     * @param file 路径
     */
    private static void clearDirFile(File file) {
        if ((file != null) && file.exists() && file.isDirectory()) {
            // Only direct children are deleted. File.delete fails on a non-empty directory, so a
            // subdirectory with content stays along with its files.
            File[] files = file.listFiles();
            for (File file2 : files) {
                file2.delete();
            }
        }
    }

    /**
     * 获取目录文件大小
     */
    public static long calculateDirSize(File dir) {
        long dirSize = 0;
        try {
            // Recurses into subdirectories and adds file lengths. If listFiles returns null or any
            // step throws, the stack trace is printed and the total summed so far is returned.
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    dirSize += calculateDirSize(file);
                } else {
                    dirSize += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 转换文件大小
     */
    public static String formatFileSize(double fileSize) {
        String fileSizeString = "";

        // Thresholds are powers of 1024. Below 1024 the double is concatenated as is, so 500 gives
        // "500.0Byte". 1536 becomes 1.5, rounded half up to "1.50KB".
        if (fileSize < 1024) {
            fileSizeString = fileSize + "Byte";
        } else if (fileSize < 1048576) {
            BigDecimal result = new BigDecimal(Double.toString(fileSize / 1024));
            fileSizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        } else if (fileSize < 1073741824) {
            BigDecimal result = new BigDecimal(Double.toString(fileSize / 1024 / 1024));
            fileSizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        } else if (fileSize < 1099511627776L) {
            BigDecimal result = new BigDecimal(Double.toString(fileSize / 1024 / 1024 / 1024));
            fileSizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            BigDecimal result = new BigDecimal(fileSize / 1024 / 1024 / 1024 / 1024);
            fileSizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
        return fileSizeString;
    }

    /**
     * 获取目录大小并转换为可读格式
     */
    public static String getFormattedDirSize(File file) {
        long cacheSize = calculateDirSize(file);

        return formatFileSize(cacheSize);
    }
}
