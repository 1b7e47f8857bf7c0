package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.BackendTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The market screens against the backend replacement: a tall screen, so that the lists show their rows. */
@Config(qualifiers = "h2000dp")
public abstract class MarketScreens extends BackendTestBase {

    /** What the backend answers a request of its own (the stored token sent along); the body is JSON. */
    public static JSONObject call(String method, String path, JSONObject body) {
        return answer(method, path, body == null ? null : body.toJSONString());
    }

    public static JSONObject get(String path) {
        return call("GET", path, null);
    }

    /** MarketActivity with the extras MarketActivity.start gives it. */
    public static MarketActivity open(String code, String mic, String name) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MarketActivity.class)
                .putExtra("PRODCODE", code).putExtra("PRODMIC", mic).putExtra("PRODNAME", name);
        MarketActivity a = Robolectric.buildActivity(MarketActivity.class, i).setup().get();
        settle();
        return a;
    }

    /** Opens the activity that from started last, which must be of class c. */
    public static <T extends Activity> T follow(Activity from, Class<T> c) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, next).setup().get();
        settle();
        return a;
    }
}
