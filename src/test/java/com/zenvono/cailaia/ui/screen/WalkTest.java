package com.zenvono.cailaia.ui.screen;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.splash.GuideActivity;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.screen.splash.RegisterActivity;
import com.zenvono.cailaia.ui.screen.splash.SplashActivity;
import com.zenvono.cailaia.ui.screen.stock.CombineDetailAc;
import com.zenvono.cailaia.ui.screen.stock.MarketActivity;
import com.zenvono.cailaia.ui.screen.stock.TradeActivity;
import com.zenvono.cailaia.ui.screen.user.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A walk by touch from the first launch on a phone of 360 by 740 dp: the guide, the five tabs, a
 * stock reached from the market tab's ranking with its chart and news tabs, the sign-in and
 * register screens, after signing in a portfolio's trade screen, and the settings' dialog. On each
 * screen every control that shows something has a size, lies on the screen (or in a part that
 * scrolls) and is the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest extends ScreenTest {

    @Test
    public void everyControlOnTheWayInHasRoomAndTakesATouch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuideActivity guide = follow(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guideViewPager)).setCurrentItem(2, false);
        touch(guide, R.id.guideEnterButton);
        ActivityController<MainAc> mainScreen = Robolectric.buildActivity(MainAc.class, started(MainAc.class)).setup();
        MainAc main = mainScreen.get();
        for (int tab : new int[] {R.id.tab_home, R.id.tab_market, R.id.tab_stock, R.id.tab_circle, R.id.tab_me}) {
            touch(main, tab);
        }

        touch(main, R.id.tab_market);
        touch(main, R.id.block_child_code); // the first stock of a ranking
        MarketActivity quote = follow(MarketActivity.class);
        touch(quote, R.id.day_btn);
        touch(quote, R.id.market_tab_news);
        quote.finish();

        touch(main, R.id.tab_stock);
        touch(main, R.id.ib_add);
        LoginActivity login = follow(LoginActivity.class);
        touch(login, R.id.registerButton);
        check(follow(RegisterActivity.class).getWindow().getDecorView());
        type(login, R.id.loginPhoneInput, "13800000001");
        type(login, R.id.loginPasswordInput, "123456");
        touch(login, R.id.loginButton);
        until(login::isFinishing);
        mainScreen.pause().resume(); // the sign-in screen covered it; back on top, the tab loads the portfolio
        touch(main, R.id.ib_invest_group);
        touch(follow(CombineDetailAc.class), R.id.n_combine_buy_textview);
        check(follow(TradeActivity.class).getWindow().getDecorView());

        touch(main, R.id.tab_me);
        touch(main, R.id.mine_setting);
        SettingActivity setting = follow(SettingActivity.class);
        touch(setting, R.id.clearCache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        check(dialog.getWindow().getDecorView());
    }

    /** Touches the view at its centre, as a finger would, then checks the screen it leaves. */
    private static void touch(Activity activity, int id) {
        frames();
        View root = activity.getWindow().getDecorView();
        View view = shown(root, id);
        Rect shown = new Rect();
        assertTrue(name(view) + " is not on the screen", view.getGlobalVisibleRect(shown));
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        check(root);
    }

    /** Fails on a control that is 0 px, off the screen where nothing scrolls, or under another view. */
    private static void check(View root) {
        frames();
        for (View control : controls(root, new ArrayList<>())) {
            Rect shown = new Rect();
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                fail(name(control) + " is 0 px");
            } else if (!control.getGlobalVisibleRect(shown) || shown.width() < control.getWidth() || shown.height() < control.getHeight()) {
                assertTrue(name(control) + " is off the screen", scrolls(control));
            } else {
                View hit = target(root, shown.centerX(), shown.centerY());
                if (!within(hit, control)) {
                    fail(name(control) + " is covered by " + name(hit));
                }
            }
        }
    }

    /** Lets answers arrive and the screen lay out and draw its frames for a second. */
    private static void frames() {
        settle();
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The shown clickable views that show a word, a picture, a background or rows. */
    private static List<View> controls(View view, List<View> out) {
        if (view.isShown()) {
            if (view.isClickable() && (view instanceof AbsListView && ((AbsListView) view).getChildCount() > 0 || view.getBackground() != null
                    || view instanceof TextView && ((TextView) view).getText().length() > 0
                    || view instanceof ImageView && ((ImageView) view).getDrawable() != null)) {
                out.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    controls(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The view that a touch at (x, y) reaches: the last drawn clickable view there, as ViewGroup dispatches. */
    private static View target(View view, int x, int y) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = target(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** The shown view of the id: hidden tabs hold views of the same ids. */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof ListView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        return view == null ? "nothing" : view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
