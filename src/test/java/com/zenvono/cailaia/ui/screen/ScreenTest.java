package com.zenvono.cailaia.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.BackendTestBase;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Base of the start and home-tab tests, on the backend's: a fresh install per test, and the host's
 * part (the activity the app starts next, the main looper run until an answer arrives).
 */
public abstract class ScreenTest extends BackendTestBase {

    /** The login flag and the activity stack are static too: drop the previous test's. */
    @Before
    public void freshInstall() throws Exception {
        CLAApplication.loggedIn = false;
        Field stack = ActivityStack.class.getDeclaredField("instance");
        stack.setAccessible(true);
        stack.set(null, null);
    }

    /** A bare activity of the host's, to start the app's screens from (their start methods take one). */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent of the next activity the app starts, of the expected class. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The next activity the app starts, created and resumed as the system would. */
    protected static <A extends Activity> A follow(Class<A> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The code the SMS stand-in made for the phone, read where it writes it (the log). */
    protected static String smsCode(String phone) {
        String[] code = new String[1];
        until(() -> ShadowLog.getLogsForTag("AVOSCloud").stream().anyMatch(
                l -> l.msg.contains(" for " + phone) && (code[0] = l.msg.replaceAll(".*SMS code (\\d{6}).*", "$1")) != null));
        ShadowLog.clear();
        return code[0];
    }

    /** The text of the last toast of the app's ToastUtils (its own layout). */
    protected static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_dialog_message))
                .getText().toString();
    }
}
