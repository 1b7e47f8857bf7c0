/*
 * Tests the home tab of MainAc under Robolectric against the server at ApiConfig's URLs: the tab's
 * pager, the viewpoint list and its paging, the expert ranking page with following and sort menus,
 * and the recommendation pages. Each test opens MainAc through home() and finds a pager page
 * through HomeFragment's fragments list by index: 0 viewpoints, 1 ranking, 2 recommendations.
 * Tests wait with until or settle before reading views that fill in from network answers.
 */
package com.zenvono.cailaia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.CirclePostRequestModel;
import com.zenvono.cailaia.ui.model.request.MemberLoginModel;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.ScreenTest;
import com.zenvono.cailaia.ui.screen.circle.DetailsAc;
import com.zenvono.cailaia.ui.screen.recommend.RecommendDetailActivity;
import com.zenvono.cailaia.ui.screen.user.AllNiuRenActivity;
import com.zenvono.cailaia.ui.screen.user.AllRecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ScreenTest {

    /** MainAc as the app opens it; its first tab is the home tab. */
    private static MainAc home() {
        MainAc.start(host());
        return follow(MainAc.class);
    }

    private static ListView list(View page, int id) {
        // The id names a PullToRefreshListView; the inner ListView holds the adapter and the rows.
        return ((PullToRefreshListView) page.findViewById(id)).getRefreshableView();
    }

    private static View page(MainAc main, int index) {
        // HomeFragment is looked up by the tag "home", and index picks one of its page fragments;
        // getView gives null until that fragment's view is created.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        return home.fragments.get(index).getView();
    }

    /** The home tab's title, its viewpoint and expert tabs over the pager (experts first). */
    @Test
    public void homeTabWithItsPages() {
        MainAc main = home();
        assertEquals("首页", text(main, R.id.title_text));
        ViewPager pager = main.findViewById(R.id.index_content_vp);
        // The pager opens on item 1, not 0; tapping pri_tv_recommend moves it to 0 and swaps which
        // of the two indicators is visible.
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.pri_tv_recommend).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pri_v_rec).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pri_v_spe).getVisibility());
    }

    /** The top viewpoints and the list, paged by pulling up; a row opens its post. */
    @Test
    public void viewpointsPageAndOpen() throws Exception {
        MemberLoginModel expert = new MemberLoginModel();
        expert.setAccount("13800000004");
        expert.setPwd("123456");
        AppPrefs prefs = AppPrefs.getInstance(host());
        // An expert account logs in first so the twelve posts below are created under its token.
        prefs.setUserToken(send(expert, 1, ApiConfig.mbracctBaseUrl + "login").getJSONObject("data").getString("userToken"));
        for (int i = 0; i < 12; i++) {
            CirclePostRequestModel post = new CirclePostRequestModel();
            post.setTitle("观点" + i);
            post.setContent("内容" + i);
            send(post, 1, ApiConfig.addPostUrl);
        }
        // The token is emptied again before MainAc opens, so the screen runs with no user token.
        prefs.setUserToken("");
        MainAc main = home();
        main.findViewById(R.id.pri_tv_recommend).performClick();
        ListView list = list(page(main, 0), R.id.list_fg_view_point);
        // The first load is expected to fill the adapter to 2 + 10 + 1 entries; the pull-up
        // further down must raise the count above that.
        until(() -> list.getAdapter().getCount() == 2 + 10 + 1);
        until(() -> !text(main, R.id.tv_view_point_text_one).isEmpty());
        pullUp((PullToRefreshListView) page(main, 0).findViewById(R.id.list_fg_view_point), list);
        until(() -> list.getAdapter().getCount() > 2 + 10 + 1);
        // Position 2 is clicked, and the started DetailsAc must carry a positive post_id.
        list.performItemClick(null, 2, 2);
        assertTrue(started(DetailsAc.class).getIntExtra("post_id", 0) > 0);
    }

    /** Pulls the list's end up, as a finger does. */
    private static void pullUp(PullToRefreshListView view, ListView list) {
        // Selecting the second-to-last entry scrolls to the end; the wait confirms the list can
        // scroll no further down, so the drag acts as a pull at its end.
        list.setSelection(list.getCount() - 2);
        until(() -> !list.canScrollList(1));
        long t = SystemClock.uptimeMillis();
        // A press at y 400 and a release at y 100, 100 ms later, make a 300-pixel upward drag; no
        // move events are sent between them.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The VIP members and expert portfolios; following one; all experts on their own screen. */
    @Test
    public void expertsFollowAndAll() {
        login("13800000002", "123456");
        MainAc main = home();
        // Both the first VIP name and a follow checkbox must be present before either is read.
        until(() -> !text(main, R.id.vip_name_1).isEmpty() && main.findViewById(R.id.checkbox) != null);
        assertEquals("价值投资老张", text(main, R.id.vip_name_1));
        CheckBox follow = main.findViewById(R.id.checkbox);
        // The starting state is recorded rather than assumed, so the check holds whichever way an
        // earlier run left the account.
        boolean was = follow.isChecked();
        follow.performClick();
        assertEquals(!was, follow.isChecked());
        settle();
        // A fresh MainAc must show the toggled state, so the change has to outlast the screen that
        // made it.
        MainAc again = home();
        until(() -> again.findViewById(R.id.checkbox) != null);
        assertEquals(!was, ((CheckBox) again.findViewById(R.id.checkbox)).isChecked());

        // the second menu's sorts rank the rows by the yield they show; the first menu's 热门 keeps the 3 watched
        View ranking = page(again, 1);
        // rankedBy returns the wrapped adapter's count: 3 + 4 = 7 under the default monthly sort.
        assertEquals(3 + 4, rankedBy("按月收益排序", "月收益", ranking));
        again.findViewById(R.id.filter_layout2).performClick();
        choose("按周收益排序");
        rankedBy("按周收益排序", "周收益", ranking);
        again.findViewById(R.id.filter_layout1).performClick();
        choose("热门组合");
        // After 热门组合 the count falls to 3 + 3 = 6 while the weekly sort stays.
        assertEquals(3 + 3, rankedBy("按周收益排序", "周收益", ranking));

        // The first MainAc's rank_container opens the screen listing all experts.
        main.findViewById(R.id.rank_container).performClick();
        AllNiuRenActivity all = follow(AllNiuRenActivity.class);
        ListView experts = all.findViewById(R.id.allniuren_listView);
        until(() -> experts.getAdapter().getCount() > 1);
        assertEquals("全部牛人", text(all, R.id.title_text));
    }

    /** Waits for the list, checks that it shows the sort and each row the yield, highest first; answers its row count. */
    private static int rankedBy(String sort, String yield, View page) {
        settle();
        assertEquals(sort, text(page, R.id.filter_text));
        // The HeaderViewListAdapter is unwrapped so positions count only the adapter's own rows,
        // without the list's headers.
        Adapter rows = ((HeaderViewListAdapter) list(page, R.id.listview).getAdapter()).getWrappedAdapter();
        // last starts at the largest double, so the first checked row always passes the ordering
        // check.
        double last = Double.MAX_VALUE;
        // Rows 0 to 2 are not checked; the yield label and the ordering are checked from row 3 on.
        for (int i = 3; i < rows.getCount(); i++) {
            // getView with no recycled view builds each row, including rows not on screen.
            View row = rows.getView(i, null, null);
            assertEquals(yield, text(row, R.id.count));
            // A trailing % is stripped; a value that still isn't a number throws
            // NumberFormatException and fails the test.
            double value = Double.parseDouble(text(row, R.id.size).replace("%", ""));
            assertTrue(value <= last);
            last = value;
        }
        return rows.getCount();
    }

    /** Taps the item of the menu shown last that reads the text. */
    private static void choose(String item) {
        // The latest popup window shown in the app is taken as the open menu.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Every child is cast to TextView; each match is clicked, and if none matches nothing
            // is clicked and no error is raised.
            if (item.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    /** The recommendations page, one recommendation's detail, a member's recommendations. */
    @Test
    public void recommendations() {
        MainAc main = home();
        ListView list = list(page(main, 2), R.id.recommendfragment_rcmdlistview);
        // More than two entries are awaited before position 1 is clicked.
        until(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 1);
        RecommendDetailActivity detail = follow(RecommendDetailActivity.class);
        until(() -> !text(detail, R.id.rd_stockname).isEmpty());
        // The detail's stock name must equal the stock name of the adapter item at position 1, the
        // one clicked.
        assertEquals(text(detail, R.id.rd_stockname),
                ((com.zenvono.cailaia.ui.model.StockRecommendVO) list.getItemAtPosition(1)).getStockName());

        // AllRecommendActivity is built directly with memberCode M1001 instead of being reached by
        // a tap.
        AllRecommendActivity all = Robolectric.buildActivity(AllRecommendActivity.class,
                new Intent(main, AllRecommendActivity.class).putExtra("memberCode", "M1001")).setup().get();
        ListView mine = all.findViewById(R.id.recommendlist_listView);
        until(() -> mine.getAdapter().getCount() > 0);
        mine.performItemClick(null, 0, 0);
        assertFalse(started(RecommendDetailActivity.class).getStringExtra("recommendationId").isEmpty());

        // a recommendation that can't be loaded has no member or stock to open
        RecommendDetailActivity none = Robolectric.buildActivity(RecommendDetailActivity.class,
                new Intent(main, RecommendDetailActivity.class).putExtra("recommendationId", "0")).setup().get();
        // Waits for the load of recommendation "0" to end before tapping.
        settle();
        none.findViewById(R.id.rd_useravatar).performClick();
        none.findViewById(R.id.rd_stockname).performClick();
        // Neither tap may start an activity.
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
