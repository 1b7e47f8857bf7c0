/*
 * Stateless Android helpers for converting dp to pixels, resizing bitmaps, reading network and
 * package version state, and turning loosely typed strings into display or numeric values. The
 * string checks share one rule, isNullOrEmptyOrNullString, which toSafeString uses directly and
 * the EditText and TextView emptiness checks apply after getTrimmedText has trimmed the view text.
 * Several lookups swallow their exceptions and return a fallback such as "", 0 or false. A caller
 * therefore cannot tell a failure from a real empty value.
 */
package com.zenvono.cailaia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

public class AppUtils {

    /**
     * 将Dp值转换为Pixel.
     */
    public static int dpToPx(float dp, Context context) {
        // Density comes from the default display's metrics. Adding 0.5 before the int cast rounds
        // to the nearest pixel for non-negative results: density 1.5 and 11 dp give 16.5 + 0.5 =
        // 17.0, so 17.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        double px = metrics.density * dp + 0.5;
        return (int) px;
    }

    /**
     * 缩放压缩图片
     */
    public static Bitmap scaleBitmap(Bitmap bgimage, int newWidth, int newHeight) {
        // 获取这个图片的宽和高  
        int width = bgimage.getWidth();
        int height = bgimage.getHeight();
        // 创建操作图片用的matrix对象  
        Matrix matrix = new Matrix();
        // 计算缩放率，新尺寸除原始尺寸  
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        // 旋转图片
        matrix.postRotate(0);
        // 创建新的图片  
        return Bitmap.createScaledBitmap(bgimage, newWidth, newHeight, false);
    }

    public static String toSafeString(Object object) {
        String safeString = "";
        try {
            // A null object throws on toString and lands in the catch, so null, "" and "null" in
            // any case all come back as "".
            if (!isNullOrEmptyOrNullString(object.toString())) {
                safeString = object.toString();
            }
        } catch (Exception e) {
        }
        return safeString;
    }

    public static String formatTwoDecimals(String price) {
        // Not guarded: null or non-numeric input throws here. The pattern keeps at least one
        // integer digit and exactly two decimals, with no grouping, so "3.456" gives "3.46" and
        // ".5" gives "0.50". The decimal mark follows the default locale.
        double priceF = Double.valueOf(price);
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(priceF);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            // No active network counts as offline, and any exception, such as a null context, also
            // yields false.
            return netinfo != null && netinfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // True for a null view, or for trimmed text that is empty or the word "null" in any case.
        return editText == null || isNullOrEmptyOrNullString(getTrimmedText(editText));
    }

    public static boolean isTextViewEmpty(TextView tv) {
        return tv == null || isNullOrEmptyOrNullString(getTrimmedText(tv));
    }

    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        String versionName = "";
        // versionName stays "" when the package manager cannot find this package, and versionCode
        // below stays 0 in the same case.
        try {
            PackageInfo packInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getTrimmedText(EditText editText) {
        return editText != null ? editText.getText().toString().trim() : "";
    }

    public static String getTrimmedText(TextView tv) {
        return tv != null ? tv.getText().toString().trim() : "";
    }

    public static boolean isNullOrEmptyOrNullString(String param) {
        // The comparison ignores case, so "NULL" also counts as empty. Whitespace is not trimmed
        // here; callers such as getTrimmedText do that first.
        return param == null || param.equals("") || param.equalsIgnoreCase("null");
    }

    public static float parseFloatOrZero(String param) {
        float numFloat = 0f;
        // Null and unparseable input both fall back to 0, which cannot be told apart from a real
        // "0".
        try {
            numFloat = Float.parseFloat(param);
        } catch (Exception e) {
        }
        return numFloat;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Groups the integer part in threes while keeping any sign and fractional part. The digits are
     * reversed so commas go in every three from the right, and the step is 4 because each
     * insertion lengthens the builder by one. For "-1234567.89", the sign is removed and ".89" set
     * aside. "1234567" reverses to "7654321", commas at 3 and 7 give "765,432,1", and reversing
     * back gives "1,234,567". Restoring the sign and fraction yields "-1,234,567.89". A null
     * argument throws.
     */
    public static String addThousandSeparators(String numberStr) {
        boolean isNegative = false;
        String floatStr = null;
        if (numberStr.startsWith("-")) {
            numberStr = numberStr.substring(1);
            isNegative = true;
        }
        if (numberStr.indexOf('.') != -1) {
            floatStr = numberStr.substring(numberStr.indexOf('.'));
            numberStr = numberStr.substring(0, numberStr.indexOf('.'));
        }
        StringBuilder sb = new StringBuilder(numberStr);
        sb.reverse();
        for (int i = 3; i < sb.length(); i += 4) {
            sb.insert(i, ',');
        }
        sb.reverse();
        if (isNegative) {
            sb.insert(0, '-');
        }

        if (floatStr != null) {
            sb.append(floatStr);
        }
        return sb.toString();
    }

}
