/*
 * Exercises the mine tab and the member screens it leads to, logging in as seeded members and
 * comparing each screen with the backend's JSON. Each test builds activities with Robolectric,
 * starts recorded intents with next and polls with until, because the screens fill in later.
 * Contacts serves the phone's contact list through a content provider so that the look-who-is-in
 * screen can match contacts to members. Its static entries must be set before the provider is
 * registered and the screen opened.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.FriendModel;
import com.zenvono.cailaia.ui.model.LookWhoInModel;
import com.zenvono.cailaia.ui.model.NiuRenSayModel;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.circle.SocialBase;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, a member's page, followers, friends, own info and the settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends SocialBase {

    /** MainAc on its mine tab, once the member is shown. */
    private static MainAc mineTab() {
        // The activity is built anew on each call, so a login done between two calls shows in the
        // second one.
        MainAc main = Robolectric.buildActivity(MainAc.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        idle();
        // Only a logged-in member has a name to wait for; when logged out the name stays empty, so
        // no wait is made.
        if (CLAApplication.loggedIn) {
            until(() -> !text(main, R.id.niu_name).isEmpty());
        }
        return main;
    }

    @Test
    public void mineTabShowsTheMemberAndLeadsToLogin() {
        MainAc main = mineTab();
        // Before login the prompt is visible and the friends entry starts LoginActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.please_login_text).getVisibility());
        main.findViewById(R.id.mine_cobber).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13800000006", "123456");
        main = mineTab();
        // The member behind 13800000006 in this data is M1006, whose name and follower and follow
        // counts the tab must show.
        JSONObject me = get("/member/simpleInfo/M1006");
        assertEquals(me.getString("displayName"), text(main, R.id.niu_name));
        assertEquals(me.getString("followers"), text(main, R.id.fans_num));
        assertEquals(me.getString("follows"), text(main, R.id.concern_num));
        assertEquals(View.GONE, main.findViewById(R.id.please_login_text).getVisibility());
        main.findViewById(R.id.niu_rl_item).performClick();
        MineInfoActivity info = next(main, MineInfoActivity.class);
        assertEquals(me.getString("displayName"), text(info, R.id.nick_name_text));
    }

    @Test
    public void memberPageShowsPortfoliosAndPostsAndFollows() {
        login("13800000006", "123456");
        MainAc main = mineTab();
        UserActivity.launch(main, "M1003");
        UserActivity page = next(main, UserActivity.class);
        // Waits until the name, the first portfolio and the second recommendation label are all
        // filled.
        until(() -> "科技成长派".equals(text(page, R.id.TV_aUser_Name)) && !text(page, R.id.groupName1).isEmpty()
                && !text(page, R.id.label2).isEmpty());
        assertEquals("[硬科技成长]", text(page, R.id.groupName1));
        JSONArray recommended = get("/vtrade/stockRecommendations?memberCode=M1003");
        assertEquals(recommended.getJSONObject(0).getString("stockName"), text(page, R.id.label1));
        assertEquals(recommended.getJSONObject(1).getString("stockName"), text(page, R.id.label2));
        page.findViewById(R.id.recommendContainer2).performClick();
        // The second recommendation card starts its screen with that recommendation's id.
        assertEquals(recommended.getJSONObject(1).getString("recommendationId"),
                shadowOf(page).getNextStartedActivity().getStringExtra("recommendationId"));
        ListView posts = list(page, R.id.ListView_aUser);
        until(() -> posts.getCount() > 4);
        // Item 3 must be a post by the page's member, and clicking the same position opens it with
        // its id as post_id.
        NiuRenSayModel post = (NiuRenSayModel) posts.getItemAtPosition(3);
        assertEquals("M1003", post.getOwner());
        posts.performItemClick(null, 3, 3);
        assertEquals(Integer.parseInt(post.getIdPost()), shadowOf(page).getNextStartedActivity().getIntExtra("post_id", -1));
        int followers = Integer.parseInt(text(page, R.id.followersView));
        CheckBox follow = page.findViewById(R.id.FollowCbx);
        follow.performClick();
        // The shown follower count rises as soon as the box is clicked; the until below then waits
        // for the backend to agree.
        assertEquals(String.valueOf(followers + 1), text(page, R.id.followersView));
        until(() -> "true".equals(((JSONObject) get("/member/simpleInfo/M1003")).getString("isFollowing")));
        // settle runs the pending work before the second click toggles the follow back.
        settle();
        follow.performClick();
        until(() -> "false".equals(((JSONObject) get("/member/simpleInfo/M1003")).getString("isFollowing")));
        // After the unfollow, the backend's follower count is back to the number shown before the
        // follow.
        assertEquals(String.valueOf(followers), ((JSONObject) get("/member/simpleInfo/M1003")).getString("followers"));

        // a member with one recommendation shows its row alone
        UserActivity.launch(main, "M1001");
        UserActivity one = next(main, UserActivity.class);
        until(() -> !text(one, R.id.label1).isEmpty());
        assertEquals(View.GONE, one.findViewById(R.id.recommendContainer2).getVisibility());
        // and a member without portfolios no portfolio cards
        UserActivity.launch(main, "M1005");
        UserActivity none = next(main, UserActivity.class);
        until(() -> !text(none, R.id.TV_aUser_Name).isEmpty());
        settle();
        assertEquals(View.GONE, none.findViewById(R.id.container2).getVisibility());

        page.findViewById(R.id.moreGroupsLayout).performClick();
        AllGroupActivity groups = next(page, AllGroupActivity.class);
        ListView list = groups.findViewById(R.id.grouplist_listView);
        until(() -> list.getCount() > 0);
        // The portfolio screen shows one row for each portfolio the backend returns for M1003.
        assertEquals(((JSONArray) get("/vtrade/userPortfolios?memberCode=M1003")).size(), list.getCount());
    }

    /** The phone's contacts: "name:mobile" pairs, served as the contacts provider serves them. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so each test sets it before the provider is registered; each entry is
         * "name:mobile".
         */
        static String[] entries = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The contact list query returns one row per entry, with _ID set to its index, the
            // name before the colon and HAS_PHONE_NUMBER set to 1.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (int i = 0; i < entries.length; i++) {
                    c.addRow(new Object[]{i, entries[i].split(":")[0], 1});
                }
                return c;
            }
            // Any other URI is treated as a phone lookup: the selection's digits are joined and
            // read as the contact index, so a selection naming contact 1 returns entries[1]'s
            // mobile. A selection with no digits throws NumberFormatException, and an index past
            // the array throws ArrayIndexOutOfBoundsException.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{entries[Integer.parseInt(selection.replaceAll("\\D", ""))].split(":")[1]});
            return c;
        }

        @Override
        public boolean onCreate() {
            // No setup is needed; returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not served: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void friendsSortedByPinyinUnfollowAndInvite() {
        login("13800000001", "123456");
        // Following M1002 first gives the friends list a third entry, which is unfollowed later.
        call("POST", "/member/following", "{\"followingMemberCode\":\"M1002\"}");
        MainAc main = mineTab();
        main.findViewById(R.id.mine_cobber).performClick();
        FriendsActivity friends = next(main, FriendsActivity.class);
        ListView list = friends.findViewById(R.id.friends_list);
        until(() -> list.getCount() == 3);
        assertEquals("股海新兵", ((FriendModel) list.getItemAtPosition(1)).getMemberName());
        // Sort letters follow the pinyin of the name, so the third friend is filed under Q.
        assertEquals("Q", ((FriendModel) list.getItemAtPosition(2)).getSortLetters());

        SideBar bar = friends.findViewById(R.id.friendslist_side_bar);
        // The touch lands in the middle of slot 16 of 27 equal slots, Q being the seventeenth
        // letter; for a height of 540 that is 540 × 16.5 / 27 = 330.
        float q = bar.getHeight() * (16 + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, q, 0));
        // Touching Q selects the first friend under Q and shows the letter in the overlay text.
        assertEquals(2, list.getSelectedItemPosition());
        assertEquals("Q", text(friends, R.id.friendslist_dialog));

        // The long click goes straight through the list's listener at position 2, and the dialog's
        // ok button unfollows that friend.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !get("/member/friends").toString().contains("M1002"));
        // A second of main-looper time passes before the wait for the list to drop to two rows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(() -> list.getCount() == 2);

        friends.findViewById(R.id.share_friends).performClick();
        // With no WeChat app installed, the share button shows a notice.
        assertTrue(dialogText().contains("尚未安装微信"));
    }

    @Test
    public void contactsOnTheAppAreListedWithoutFriendsToFollow() {
        login("13800000001", "123456");
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // Waits until the list exists and holds its two friends before the contacts are opened.
        until(() -> friends.findViewById(R.id.friends_list) != null && ((ListView) friends.findViewById(R.id.friends_list)).getCount() == 2);
        // Two contacts are served, but only one match is expected: M1003, found through 小赵's
        // number.
        Contacts.entries = new String[]{"老张:13800000006", "小赵:13800000003"};
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        friends.findViewById(R.id.look_who_in).performClick();
        LookWhoInActivity contacts = next(friends, LookWhoInActivity.class);
        ListView found = list(contacts, R.id.look_who_in_list);
        // The count comes from the wrapped adapter so that header rows are not counted; positions
        // on the ListView include the header, so the match is item 1.
        until(() -> ((HeaderViewListAdapter) found.getAdapter()).getWrappedAdapter().getCount() > 0);
        assertEquals(1, ((HeaderViewListAdapter) found.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("M1003", ((LookWhoInModel) found.getItemAtPosition(1)).getMemberCode());
        View row = found.getAdapter().getView(1, null, found);
        // The row labels the match with the contact's name as stored on the phone.
        assertEquals("手机通讯录-小赵", text(row, R.id.item_lookwho_contact));
        CheckBox follow = row.findViewById(R.id.item_lookwho_checkbox);
        follow.performClick();
        until(() -> "true".equals(((JSONObject) get("/member/simpleInfo/M1003")).getString("isFollowing")));
        settle();
        follow.performClick();
        until(() -> "false".equals(((JSONObject) get("/member/simpleInfo/M1003")).getString("isFollowing")));
    }

    @Test
    public void ownInfoEditsTheNickName() {
        login("13800000006", "123456");
        MainAc main = mineTab();
        String name = text(main, R.id.niu_name);
        main.findViewById(R.id.niu_rl_item).performClick();
        MineInfoActivity info = next(main, MineInfoActivity.class);
        info.findViewById(R.id.nick_name_binding).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, intent).setup().get();
        EditText input = edit.findViewById(R.id.user_info_input);
        assertEquals(name, input.getText().toString());
        input.setText("新股民");
        edit.findViewById(R.id.right_icon).performClick();
        // Saving finishes the editor, after which the backend already holds the new name.
        until(edit::isFinishing);
        assertEquals("新股民", ((JSONObject) get("/member/simpleInfo/M1006")).getString("displayName"));
        // The editor's result intent is handed to the info screen through its shadow, and only
        // then does the screen show the new name.
        shadowOf(info).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("新股民", text(info, R.id.nick_name_text));

        MineRichesActivity riches = Robolectric.buildActivity(MineRichesActivity.class).setup().get();
        // The riches screen shows this member's balance as 0.00.
        assertEquals("0.00", text(riches, R.id.balance));
        riches.findViewById(R.id.withdraw).performClick();
        // Withdraw shows a toast with a custom view whose message reads 提现.
        assertEquals("提现", text(ShadowToast.getLatestToast().getView(), R.id.text_dialog_message));
    }

    @Test
    public void settingsFeedbackAboutAndLogOut() {
        login("13800000006", "123456");
        MainAc main = mineTab();
        main.findViewById(R.id.mine_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.changePassword).getVisibility());

        setting.findViewById(R.id.tickling).performClick();
        TicklingActivity feedback = next(setting, TicklingActivity.class);
        feedback.findViewById(R.id.sure_tickling).performClick();
        // Empty feedback is refused with a dialog before anything else happens.
        assertTrue(dialogText().startsWith("不能为空"));
        ((EditText) feedback.findViewById(R.id.feedbackInput)).setText("希望增加港股行情");
        feedback.findViewById(R.id.sure_tickling).performClick();
        until(() -> dialogText().startsWith("反馈成功"));

        // Main-looper time moves on a second before the settings screen is used again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        setting.findViewById(R.id.about).performClick();
        AboutMeActivity about = next(setting, AboutMeActivity.class);
        assertEquals("1.0", text(about, R.id.fittingsetting_titleTypeText));

        setting.findViewById(R.id.settingLoginOut).performClick();
        assertFalse(CLAApplication.loggedIn);
        // Logging out clears the loggedIn flag and leaves the stored token as an empty string.
        assertEquals("", AppPrefs.getInstance(context()).getUserToken());
    }

    @Test
    public void safetyChangesThePasswordInItsFormatAndLogsOut() {
        login("13800000004", "123456");
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        safety.findViewById(R.id.changeBtnPasswd).performClick();
        ChangePasswdActivity change = next(safety, ChangePasswdActivity.class);
        EditText old = change.findViewById(R.id.old_password);
        EditText fresh = change.findViewById(R.id.new_password);
        old.setText("123456");
        // A new password with a space is refused, and the old password field is cleared as well.
        fresh.setText("abc 123");
        change.findViewById(R.id.confirm).performClick();
        assertTrue(dialogText().contains("密码格式不对"));
        assertEquals("", old.getText().toString());

        old.setText("123456");
        // The same password with an underscore is accepted.
        fresh.setText("abc_123");
        change.findViewById(R.id.confirm).performClick();
        until(change::isFinishing);
        safety.findViewById(R.id.loginOutBtn).performClick();
        assertFalse(CLAApplication.loggedIn);
        // Logging in with the new password succeeds, so the change reached the backend.
        login("13800000004", "abc_123");
        assertTrue(CLAApplication.loggedIn);
    }

    @Test
    public void passwordChangeRefusedAfterAThirdPartyLoginAndForAWrongOldPassword() {
        login("13800000005", "123456");
        // With auth type 1 stored, the safety screen refuses the change with a third-party-login
        // message and starts no screen.
        AppPrefs.getInstance(context()).setAuthType(1);
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class).setup().get();
        safety.findViewById(R.id.changeBtnPasswd).performClick();
        assertTrue(dialogText().contains("第三方登录不能修改密码"));
        assertEquals(null, shadowOf(safety).getNextStartedActivity());

        // Built directly, the change screen is sent the wrong old password 654321; the failure
        // clears the new password and leaves the screen open.
        ChangePasswdActivity change = Robolectric.buildActivity(ChangePasswdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.old_password)).setText("654321");
        ((EditText) change.findViewById(R.id.new_password)).setText("abc_123");
        change.findViewById(R.id.confirm).performClick();
        until(() -> dialogText().contains("密码修改失败"));
        assertEquals("", text(change, R.id.new_password));
        assertFalse(change.isFinishing());
    }

    @Test
    public void noContactsShowAnAlertThatClosesTheScreen() {
        login("13800000006", "123456");
        // An empty entries array gives a contact cursor with no rows.
        Contacts.entries = new String[0];
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        FriendsActivity friends = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        friends.findViewById(R.id.look_who_in).performClick();
        LookWhoInActivity contacts = next(friends, LookWhoInActivity.class);
        until(() -> dialogText().contains("通讯录中没有联系人"));
        ShadowDialog.getLatestDialog().findViewById(R.id.single_button_alert).performClick();
        // Closing the alert also finishes the contacts screen.
        assertTrue(contacts.isFinishing());
    }
}
