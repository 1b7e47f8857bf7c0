/*
 * Drives the circle tab and its post screens against the test backend: most tests log a seeded
 * member in first, build MainAc or a post screen directly, act on its views, then wait with until
 * for the list or the server's own record, read back through get, to agree. circleTab is the
 * shared entry into the tab, and post reads one post's server state, so a like or a new post is
 * checked both on the screen and on the backend.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.CircleDetailModel;
import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.fragment.CircleFragment;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.web.MyWebViewAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab, a post with its replies, a new post. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends SocialBase {

    /**
     * Builds MainAc afresh, clicks the circle tab and runs the queued main-looper work, then waits
     * for the list to hold more than three rows; the tests read the first post at position 2, so
     * this waits until posts have arrived, not for a fixed number of them.
     */
    private static MainAc circleTab() {
        MainAc main = Robolectric.buildActivity(MainAc.class).setup().get();
        main.findViewById(R.id.tab_circle).performClick();
        idle();
        ListView posts = list(main, R.id.ptrlv_list_fg_circle);
        until(() -> posts.getCount() > 3);
        return main;
    }

    /**
     * The server's current record of one post, seen as the logged-in member; it is used to confirm
     * that a like reached the backend and not only the row on screen.
     */
    private static JSONObject post(int id) {
        return get("/circle/post?idPost=" + id);
    }

    @Test
    public void circleTabShowsBannerAndPostsLikesOneAndOpensIt() {
        login("13800000006", "123456");
        MainAc main = circleTab();
        // A logged-in member starts on the 组合动态 filter; the logged-out test below expects 官方
        // instead.
        assertEquals("组合动态", text(main, R.id.tv_fg_circle_select));
        ViewPager banner = main.findViewById(R.id.vp_fg_circle_top);
        // The banner's adapter is set only once its data has arrived, so the dot checks below must
        // wait for it.
        until(() -> banner.getAdapter() != null);
        // the dots show with the banner, before it first turns
        assertEquals(3, ((LinearLayout) ((LinearLayout) main.findViewById(R.id.ll_dot_fg_circle_page)).getChildAt(0)).getChildCount());
        // After jumping far ahead to item 1001 the dot row is counted again, so turning the banner
        // must keep three dots rather than adding more.
        banner.setCurrentItem(1001);
        assertEquals(3, ((LinearLayout) ((LinearLayout) main.findViewById(R.id.ll_dot_fg_circle_page)).getChildAt(0)).getChildCount());

        // the banner's web page
        ((View) banner.getAdapter().instantiateItem(banner, 1000)).performClick();
        // Building the page at 1000 and clicking it must open MyWebViewAc under that banner's
        // title.
        assertEquals("新手指南", text(next(main, MyWebViewAc.class), R.id.title_text));

        // like a post under 组合动态 (list type 1), then under 全部 (type 3), and open it
        ListView posts = list(main, R.id.ptrlv_list_fg_circle);
        // First like on the default list; the filter is then switched through the popup's
        // menu_a3_5 entry and another post is liked there.
        likeOne(posts);
        main.findViewById(R.id.ll_fg_circle_select).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_a3_5).performClick();
        until(() -> "全部".equals(text(main, R.id.tv_fg_circle_select)));
        // The row liked under 全部 is the one opened below.
        int row = likeOne(posts);

        CircleListModel item = (CircleListModel) posts.getItemAtPosition(row);
        // The click passes no view and uses the row as both position and id.
        posts.performItemClick(null, row, row);
        DetailsAc detail = next(main, DetailsAc.class);
        // The detail screen loads its content asynchronously, so it is polled until it matches the
        // post picked from the list.
        until(() -> item.getContent().equals(text(detail, R.id.tv_discuss_content)));
    }

    /** Likes the first post of the list shown that the member has not liked; answers its row. */
    private static int likeOne(ListView posts) {
        // Starts at position 2, the first post row in these tests, and steps past rows whose
        // likeFlag is 1; if rows 2 and 3 are already liked, row ends at 4.
        int row = 2;
        while (((CircleListModel) posts.getItemAtPosition(row)).getLikeFlag() == 1) {
            row++;
        }
        CircleListModel item = (CircleListModel) posts.getItemAtPosition(row);
        int likes = item.getLikeTotal();
        // With no view to recycle, the adapter builds a fresh row for that item; clicking its
        // action layout must raise that row's count at once, before the server answers.
        View rowView = posts.getAdapter().getView(row, null, posts);
        rowView.findViewById(R.id.actionLayout).performClick();
        assertEquals(String.valueOf(likes + 1), text(rowView, R.id.likeCount));
        // The server's count is then polled until it shows the same single extra like.
        until(() -> post(item.getIdPost()).getIntValue("likeTotal") == likes + 1);
        return row;
    }

    @Test
    public void postTakesAReplyAReplyToAReplyAndALike() {
        login("13800000006", "123456");
        // Finds the seeded post by its title among the first 20 of list type 3; get() on the
        // Optional throws if it is not there.
        int id = ((JSONArray) get("/circle/posts?queryType=3&dataCount=20")).stream().map(o -> (JSONObject) o)
                .filter(p -> p.getString("title").equals("股息率排行更新")).findFirst().get().getIntValue("idPost");
        DetailsAc detail = Robolectric.buildActivity(DetailsAc.class, DetailsAc.createIntent(context(), id)).setup().get();
        // The content arrives asynchronously; the title is checked only once it has.
        until(() -> !text(detail, R.id.tv_discuss_content).isEmpty());
        assertEquals("股息率排行更新", text(detail, R.id.tv_title));
        ListView replies = list(detail, R.id.lv_ac_circle_details);
        EditText input = detail.findViewById(R.id.et_reply_input);
        input.setText("说得好");
        detail.findViewById(R.id.bottom_circle_details).performClick();
        // The reply count reaching "1" shows that the reply was posted and the list reloaded, with
        // the new reply at position 2.
        until(() -> "1".equals(text(detail, R.id.tv_reply_count)));
        assertEquals("说得好", reply(replies, 2).getReplyContent());

        // Clicking a reply makes the next reply answer it, which the input's hint shows by naming
        // that reply's author.
        replies.performItemClick(null, 2, 2);
        assertEquals("回复 股海新兵", input.getHint().toString());
        input.setText("补充一点");
        detail.findViewById(R.id.bottom_circle_details).performClick();
        until(() -> "2".equals(text(detail, R.id.tv_reply_count)));
        assertEquals("补充一点", reply(replies, 2).getReplyContent());
        // The second reply sits above the first (position 2 against 3) and points at it through
        // refIdReply and refMbrname.
        assertEquals(reply(replies, 3).getIdPostReply(), reply(replies, 2).getRefIdReply());
        assertEquals("股海新兵", reply(replies, 2).getRefMbrname());

        // The count is read before the two clicks so that the check below does not depend on
        // earlier likes.
        int likes = post(id).getIntValue("likeTotal");
        detail.findViewById(R.id.ll_like_button).performClick();
        // After two clicks both the screen and the server show just one more like, so the second
        // click neither adds a like nor takes it away.
        detail.findViewById(R.id.ll_like_button).performClick();
        assertEquals(String.valueOf(likes + 1), text(detail, R.id.tv_like_count));
        until(() -> post(id).getIntValue("likeTotal") == likes + 1);
    }

    private static CircleDetailModel.RepliesEntity reply(ListView replies, int position) {
        return (CircleDetailModel.RepliesEntity) replies.getItemAtPosition(position);
    }

    @Test
    public void newPostShowsAtTheTopOfTheList() {
        login("13800000006", "123456");
        MainAc main = circleTab();
        // The search is scoped to the title bar because PostAc's screen also uses right_icon.
        main.findViewById(R.id.rl_fg_circle_title).findViewById(R.id.right_icon).performClick();
        // peek leaves the intent queued for next() and keeps it to hand PostAc's result back to
        // MainAc below.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        PostAc post = next(main, PostAc.class);
        ((EditText) post.findViewById(R.id.postac_titleedit)).setText("新人报到");
        ((EditText) post.findViewById(R.id.postac_contentedit)).setText("大家好，请多指教");
        post.findViewById(R.id.right_icon).performClick();
        until(post::isFinishing);
        // Delivers PostAc's result code to MainAc as the system would once the post screen has
        // finished; the test then expects the list to show the new post at the top.
        shadowOf(main).receiveResult(intent, PostAc.resultCode, null);
        ListView posts = list(main, R.id.ptrlv_list_fg_circle);
        until(() -> "大家好，请多指教".equals(((CircleListModel) posts.getItemAtPosition(2)).getContent()));
        // On the backend, member M1006's newest post must carry the title typed above.
        assertEquals("新人报到", ((JSONObject) ((JSONArray) get("/circle/memberPosts?memberCode=M1006")).get(0)).getString("title"));
    }

    @Test
    public void emptyPostIsRefused() {
        login("13800000006", "123456");
        PostAc post = Robolectric.buildActivity(PostAc.class, PostAc.newIntent(context())).setup().get();
        int posts = ((JSONArray) get("/circle/posts?queryType=3&dataCount=100")).size();
        EditText content = post.findViewById(R.id.postac_contentedit);
        // Content made only of spaces and line breaks must not count as a post.
        content.setText(" \n \n");
        post.findViewById(R.id.right_icon).performClick();
        idle();
        // The screen empties the whitespace-only content, shows a dialog, stays open, and the
        // server's post count stays the same.
        assertEquals("", content.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(post.isFinishing());
        assertEquals(posts, ((JSONArray) get("/circle/posts?queryType=3&dataCount=100")).size());
    }

    @Test
    public void loggedOutSeesTheOfficialPostsAndIsSentToLogin() {
        // No login here, so the tab shows the 官方 filter and its first post has memberType "3".
        MainAc main = circleTab();
        assertEquals("官方", text(main, R.id.tv_fg_circle_select));
        ListView posts = list(main, R.id.ptrlv_list_fg_circle);
        assertEquals("3", ((CircleListModel) posts.getItemAtPosition(2)).getMemberType());
        // Opening a post and starting a new one both send a logged-out user to LoginActivity.
        posts.performItemClick(null, 2, 2);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_fg_circle_title).findViewById(R.id.right_icon).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingUpAppendsTheOlderPage() {
        login("13800000006", "123456");
        // Ten extra posts are added through the API so that an older page exists beyond what the
        // tab loads first.
        for (int i = 0; i < 10; i++) {
            call("POST", "/circle/addPost", "{\"title\":\"\",\"content\":\"第" + i + "条\"}");
        }
        MainAc main = circleTab();
        ListView posts = list(main, R.id.ptrlv_list_fg_circle);
        int shown = posts.getCount();
        // The fragment is found by its "circle" tag and its pull-up handler is called directly,
        // with no view.
        CircleFragment circle = (CircleFragment) main.getSupportFragmentManager().findFragmentByTag("circle");
        circle.onPullUpToRefresh(null);
        until(() -> posts.getCount() > shown);
        // From row 3 to the second-last row each post id must be lower than the one above it, so
        // the appended page continues the list newest first.
        for (int row = 3; row < posts.getCount() - 1; row++) {
            assertTrue(((CircleListModel) posts.getItemAtPosition(row)).getIdPost()
                    < ((CircleListModel) posts.getItemAtPosition(row - 1)).getIdPost());
        }
    }

    @Test
    public void anUnknownPostClosesItsScreen() {
        // No post has id 999999, so the detail screen must close itself once the server has
        // answered.
        DetailsAc detail = Robolectric.buildActivity(DetailsAc.class, DetailsAc.createIntent(context(), 999999)).setup().get();
        until(detail::isFinishing);
    }
}
