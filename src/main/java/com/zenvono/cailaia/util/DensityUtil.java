/*
 * Holds small helpers: an MD5 hex digest that phone numbers also go through, a dp-to-pixel
 * conversion handed to AppUtils, and a ListView sizing routine. That routine measures every
 * adapter row and fixes the list's height to their total plus the dividers between them.
 */
package com.zenvono.cailaia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 尺寸转换与摘要工具类
 */
public class DensityUtil {

    /**
     * MD5摘要，32位小写十六进制（请求签名signatureMsg）
     */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The BigInteger is built with sign 1 so it is never negative, and %032x puts back
            // leading zeros. For example, a hash whose first byte is 0x0f still gives 32
            // characters, starting with "0f".
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires every implementation to provide MD5, so this exception is
            // not expected here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 手机号的通用形式：其MD5摘要（与服务器的mobileMd5对应）
     */
    public static String formatPhoneNumber(String phoneNumber) {
        // The same number always gives the same digest, which is what lets it be matched.
        return digest(phoneNumber);
    }

    /**
     * 将Dp值转换为Pixel
     */
    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(dp, context);
    }

    /**
     * 按全部子项的高度设置ListView的高度（嵌在ScrollView中时整体显示）
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        // 按列表的实际宽度测量（折行的行更高）；尚未布局时不限宽度
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is built fresh without a convertView, so the work grows with the
            // number of rows.
            View item = adapter.getView(i, null, listView);
            // A height spec of 0 is the same value as MeasureSpec UNSPECIFIED with size 0, so each
            // row takes its natural height.
            item.measure(widthSpec, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three rows of 50 px with a 2 px divider give 150 + 2·2 = 154. An empty
        // adapter gives 0, because the divider count is clamped at 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
