/*
 * Walks the first-launch path from SplashActivity into GuideActivity, checks that each of the
 * three pages lights only its own dot, then enters MainAc and confirms that the stored use counter
 * grew by one.
 */
package com.zenvono.cailaia.ui.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends ScreenTest {

    /** Three pages whose dot follows the page; the last page's button enters MainAc. */
    @Test
    public void pagesWithDotsThenEnter() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuideActivity guide = follow(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guideViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        int[] dots = {R.id.guideDot1, R.id.guideDot2, R.id.guideDot3};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // The condition is already true, so until only makes its one pass before the dots are
            // read.
            until(() -> true);
            for (int d = 0; d < 3; d++) {
                View dot = guide.findViewById(dots[d]);
                assertEquals(d == page ? R.drawable.dot_focused : R.drawable.dot_unfocused,
                        shadowOf(dot.getBackground()).getCreatedFromResId());
            }
        }
        // The counter is read before entering so that the check holds whatever value earlier runs
        // left behind.
        int used = AppPrefs.getInstance(guide).getIsUsed();
        guide.findViewById(R.id.guideEnterButton).performClick();
        follow(MainAc.class);
        assertEquals(used + 1, AppPrefs.getInstance(guide).getIsUsed());
    }
}
