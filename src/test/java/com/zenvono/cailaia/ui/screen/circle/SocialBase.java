package com.zenvono.cailaia.ui.screen.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvono.cailaia.BackendTestBase;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The social screens' tests: a seeded member logged in through LoginActivity, waiting for answers. */
public abstract class SocialBase extends BackendTestBase {

    @Before
    public void loggedOut() {
        CLAApplication.loggedIn = false;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The "data" of a GET to the server, as the logged-in member. */
    protected static <T> T get(String pathAndQuery) {
        return call("GET", pathAndQuery, null);
    }

    /** The "data" of a request to the server with a JSON body, as the logged-in member. */
    @SuppressWarnings("unchecked")
    protected static <T> T call(String method, String path, String body) {
        return (T) answer(method, path, body).get("data");
    }

    /** The activity the given one started last, started with the same intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The title and message of the alert on screen, "" when none (the loading dialog is no alert). */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.alert_dialog_title) == null ? ""
                : text(d.getWindow().getDecorView(), R.id.alert_dialog_title) + " "
                + text(d.getWindow().getDecorView(), R.id.alert_dialog_msg);
    }

    protected static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }
}
