package com.zenvono.cailaia.util;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenvono.cailaia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's own layout, inflated through aapt's R and resource APK, carries the toast text. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void toastShowsMessageInAppLayout() {
        ToastUtils.showToast(RuntimeEnvironment.getApplication(), "网络错误");

        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.text_dialog_message);
        assertEquals("网络错误", message.getText().toString());
    }
}
