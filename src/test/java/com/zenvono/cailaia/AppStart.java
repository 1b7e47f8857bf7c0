package com.zenvono.cailaia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.splash.GuideActivity;
import com.zenvono.cailaia.ui.screen.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the host's part, no more. It starts the backend replacement where the app
 * points (BackendTestBase: cailaia.server, a free port the build reserves), lets Robolectric
 * create the manifest's application (CLAApplication) and launcher activity (SplashActivity), and
 * follows each activity the app starts: on a first launch the guide (paged to its last page,
 * whose button enters), then MainAc, whose five tabs it taps. Each screen is printed with its
 * texts and saved as target/screens/NN-Activity.png. Not a test of the suite: run it with the
 * README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTestBase {

    private int shot = 0;

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            show(activity);
            if (activity instanceof GuideActivity) {
                ((ViewPager) activity.findViewById(R.id.guideViewPager)).setCurrentItem(2);
                show(activity);
                activity.findViewById(R.id.guideEnterButton).performClick();
            } else if (activity instanceof MainAc) {
                for (int tab : new int[]{R.id.tab_market, R.id.tab_stock, R.id.tab_circle, R.id.tab_me, R.id.tab_home}) {
                    activity.findViewById(tab).performClick();
                    show(activity);
                }
            }
        }
    }

    /** Runs the main looper in real time, so that animations, timers and HTTP answers arrive. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The next activity the app starts, or null when it starts none within ten seconds. */
    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        idle(2000);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
