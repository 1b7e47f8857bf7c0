/*
 * Shows a message in the toast_alarm layout, centred at the bottom and raised 70 pixels, through
 * one Toast kept in a static field.
 */
package com.zenvono.cailaia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvono.cailaia.R;

/**
 * 显示Toast方法
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        // One Toast is kept and reused, created with the application context.
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }

        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 70);
        // A fresh view is inflated on every call and replaces the previous one on the shared
        // Toast.
        View view = View.inflate(context.getApplicationContext(), R.layout.toast_alarm, null);
        TextView messageText = (TextView) view.findViewById(R.id.text_dialog_message);
        messageText.setText(msg);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
