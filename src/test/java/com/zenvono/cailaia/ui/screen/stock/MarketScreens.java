package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.BackendTestBase;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** The market screens against the backend replacement: a tall screen, so that the lists show their rows. */
@Config(qualifiers = "h2000dp")
public abstract class MarketScreens extends BackendTestBase {

    /** Lets the screens' requests come back and their handlers run. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the backend answers a request of its own (the stored token sent along); the body is JSON. */
    public static JSONObject call(String method, String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.host + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("userToken", AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.toJSONString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    public static JSONObject get(String path) throws Exception {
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
