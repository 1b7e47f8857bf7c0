package com.zenvono.cailaia.ui.screen.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvono.cailaia.BackendTestBase;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Drives the trading screens as a user does, logged in, against the backend replacement. */
abstract class TradeScreens extends BackendTestBase {

    /**
     * Registers a member, logs in through LoginActivity, gives the member a portfolio when one is
     * named and opens MainAc's my-stocks tab.
     */
    static ActivityController<MainAc> myStocks(String phone, String portfolio) throws Exception {
        send(signup(phone, "pass_1"), 1, ApiConfig.mbracctBaseUrl + "signup");
        // the stock cache, like the preferences, outlives the test that filled it
        SelfStockCache.getInstance(RuntimeEnvironment.getApplication()).reset();
        login(phone, "pass_1");
        if (portfolio != null) {
            send(new VGroupRequestModel(portfolio), 1, ApiConfig.vtradeBaseUrl + "portfolios");
        }
        ActivityController<MainAc> main = Robolectric.buildActivity(MainAc.class).setup();
        main.get().findViewById(R.id.tab_stock).performClick();
        settle();
        if (portfolio != null) {
            until(() -> main.get().findViewById(R.id.ib_invest_group) != null);
        }
        return main;
    }

    /** Starts, with its intent, the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return activity;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the alert that the screen shows, once it shows one. */
    static String alert() {
        until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.alert_dialog_msg) != null);
        return text(dialog().getWindow().getDecorView(), R.id.alert_dialog_msg);
    }

    static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The rows of a list (headers and footers left out) once it has some, each its texts joined. */
    static List<String> rows(ListView list) {
        until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)).trim());
        }
        return rows;
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            text.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return text.toString();
    }

    /** The colour in the middle of a placeholder drawable (a plain PNG), read from the app's resources. */
    static int colour(Drawable drawable) throws IOException {
        BufferedImage image = ImageIO.read(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(shadowOf(drawable).getCreatedFromResId()));
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** Drags a pull-to-refresh list down from its top. */
    static void pullDown(Activity activity, int id) {
        View list = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 2000, 0));
        settle();
    }
}
