/*
 * Tests portfolio screens against the backend, checking each change both on screen and in the
 * server's records. The first test makes one portfolio from the tab and one from the add dialog
 * opened by AllVirtualGroupActivity. It sets the second as the default, opens its empty detail,
 * and then follows the dialog's no-session path to the login. The second test opens member M1004's
 * portfolio: it checks the holdings' position and profit ratios, watches and unwatches it, opens a
 * portfolio that fails to load, and builds the notice screen. portfolio reads a portfolio's record
 * from the server, and number turns the formatted figures on screen into doubles.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.model.request.CombineDetailRequestModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.MainAc;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Making, listing and opening portfolios; following another member's; the notice screen. */
public class PortfoliosTest extends TradeScreens {

    /**
     * The server's record of a portfolio, used to confirm the default choice and the watch flag
     * without relying on the screen.
     */
    private static JSONObject portfolio(String id) {
        return send(new CombineDetailRequestModel(), 0, ApiConfig.portfoliosUrl + id).getJSONObject("data");
    }

    /**
     * Strips thousands separators and percent signs before parsing, so "1,234.56%" becomes
     * 1234.56; any other text on the view makes the parse throw.
     */
    private static double number(View root, int id) {
        return Double.parseDouble(text(root, id).replace(",", "").replace("%", ""));
    }

    @Test
    public void portfoliosMadeInTheTabAndTheDialogAreListedAndOpen() throws Exception {
        MainAc main = myStocks("13900000003", null).get();
        // ib_add opens an inline name field on the main screen, and bt_finish creates the
        // portfolio under that name.
        main.findViewById(R.id.ib_add).performClick();
        ((EditText) main.findViewById(R.id.edit_group_name_text)).setText("稳健一号");
        main.findViewById(R.id.bt_finish).performClick();
        // The group name view appears only once the new portfolio has been created.
        until(() -> main.findViewById(R.id.group_name_text) != null);
        assertEquals("[稳健一号]", text(main.findViewById(R.id.addgroup), R.id.group_name_text));

        main.findViewById(R.id.ib_delete_group).performClick();
        // ib_delete_group starts AllVirtualGroupActivity, which is built from that intent.
        ActivityController<AllVirtualGroupActivity> all = Robolectric.buildActivity(AllVirtualGroupActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup();
        all.get().findViewById(R.id.all_virtual_group_add).performClick();
        Activity add = next(all.get());
        ((EditText) add.findViewById(R.id.edit_group_name_text)).setText("进取二号");
        add.findViewById(R.id.bt_finish).performClick();
        until(add::isFinishing);
        // Pausing and resuming makes the list reload and pick up the portfolio made in the dialog.
        all.pause().resume();
        ListView groups = list(all.get(), R.id.all_virtual_group_listview);
        // The adapter count reaches 5, while rows reads three texts: the heading and the two new
        // portfolios, each at 0.00%.
        until(() -> groups.getAdapter().getCount() == 5);
        assertEquals("[设为默认组合 总收益, [稳健一号] 0.00%, [进取二号] 0.00%]", rows(groups).toString());

        SelfStockCache cache = SelfStockCache.getInstance(main);
        String first = cache.getDefaultGroupId();
        // Position 3 is 进取二号's row; its check makes it the default, which the cache reports once
        // the id differs from the one before.
        groups.getAdapter().getView(3, null, groups).findViewById(R.id.check).performClick();
        until(() -> !cache.getDefaultGroupId().equals(first));
        assertEquals("进取二号", portfolio(cache.getDefaultGroupId()).getString("portfolioName"));

        // The same position opens the detail, which shows the name and the empty layout, since the
        // new portfolio holds nothing.
        groups.performItemClick(null, 3, 3);
        Activity detail = next(all.get());
        assertEquals("进取二号", text(detail.findViewById(R.id.a_combine_title), R.id.title_subtext));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.combine_empty_layout).getVisibility());

        // with no session, finish goes to the login; back from it, the dialog waits with no loading shown
        AppPrefs.getInstance(main).setUserToken("");
        Activity noSession = Robolectric.buildActivity(AddGroupDialog.class).setup().get();
        noSession.findViewById(R.id.bt_finish).performClick();
        Intent toLogin = shadowOf(noSession).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // A cancelled login returns to the dialog, and no loading dialog may be left showing.
        shadowOf(noSession).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void anotherMembersPortfolioShowsItsHoldingsAndIsFollowedAndUnfollowed() throws Exception {
        // This only logs the phone in; the detail below is built directly from an intent.
        myStocks("13900000004", null);
        VGroupRequestModel theirs = new VGroupRequestModel();
        theirs.setMemberCode("M1004");
        String id = send(theirs, 0, ApiConfig.vtradeBaseUrl + "userPortfolios/").getJSONArray("data")
                .getJSONObject(0).getString("portfolioId");
        // niurenid carries the portfolio id, and isself false opens it as another member's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombineDetailAc.class)
                .putExtra("niurenid", id).putExtra("isself", false);
        Activity detail = Robolectric.buildActivity(CombineDetailAc.class, intent).setup().get();
        ListView holdings = list(detail, R.id.a_combine_detail_list);
        // The detail loads 8 adapter entries, and 东海银行's holding is read at the second position.
        until(() -> holdings.getAdapter().getCount() == 8);
        assertEquals(true, rows(holdings).get(1).startsWith("东海银行 "));
        // 仓位 and 盈亏比例 to the hundredth of a percent, from the row's price, cost and quantity
        settle();
        // The total asset is the base for each row's position share.
        double total = number(detail.getWindow().getDecorView(), R.id.combine_total_asset);
        for (int i = 1; i <= 3; i++) {
            View row = holdings.getAdapter().getView(holdings.getHeaderViewsCount() + i, null, holdings);
            double last = number(row, R.id.position_last_price), cost = number(row, R.id.position_cost);
            // Share is last times quantity over total times 100; with last 10, quantity 100 and
            // total 50000 it is 2.00. Rate is (last minus cost) over cost times 100, so last 10
            // against cost 8 gives 25.00. The 0.006 tolerance allows for rounding to hundredths.
            assertEquals(last * number(row, R.id.position_quantity) / total * 100, number(row, R.id.position_share_ratio), 0.006);
            assertEquals((last - cost) / cost * 100, number(row, R.id.position_rate), 0.006);
        }

        detail.findViewById(R.id.combine_watch_icon).performClick();
        // Each click flips isWatch on the server; the settle between the clicks lets the first
        // request finish before the second begins.
        until(() -> portfolio(id).getBoolean("isWatch"));
        settle();
        detail.findViewById(R.id.combine_watch_icon).performClick();
        until(() -> !portfolio(id).getBoolean("isWatch"));

        // a portfolio that can't be loaded has no owner to open
        Activity gone = Robolectric.buildActivity(CombineDetailAc.class, new Intent(intent).putExtra("niurenid", "0")).setup().get();
        // Portfolio id "0" fails to load, so the owner layout must start no activity when clicked.
        settle();
        gone.findViewById(R.id.combine_owner_layout).performClick();
        assertNull(shadowOf(gone).getNextStartedActivity());

        // Built with no extras, PortfolioActivity shows the heading 公告.
        Activity notice = Robolectric.buildActivity(PortfolioActivity.class).setup().get();
        assertEquals("公告", text(notice.findViewById(R.id.tob_head), R.id.header_middle));
    }
}
