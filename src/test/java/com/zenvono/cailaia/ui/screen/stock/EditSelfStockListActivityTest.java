/*
 * Exercises the self-stock edit screen against the backend. A user is logged in through myStocks,
 * three stocks are added with direct requests, and the edit screen is built from the intent that
 * the tab's left title icon starts. Each action is then checked both on the screen's rows and in
 * the server's list, which selfStocks reads without going through the screen. The steps depend on
 * one another: each adapter position used assumes the order left by the step before it.
 */
package com.zenvono.cailaia.ui.screen.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.AddSelfStockRequestModel;
import com.zenvono.cailaia.ui.model.request.SelfOptionsRequestModel;
import com.zenvono.cailaia.ui.screen.MainAc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The my-stocks tab's edit screen puts a stock on top, deletes one, and deletes all selected. */
public class EditSelfStockListActivityTest extends TradeScreens {

    /**
     * Reads the names from the server's self-stock list in the server's order, so a reorder or
     * delete is confirmed independently of the screen.
     */
    private static List<String> selfStocks() {
        List<String> names = new ArrayList<>();
        JSONArray data = send(new SelfOptionsRequestModel(), 0, ApiConfig.vtradeBaseUrl + "stock/selfOptions/").getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            names.add(data.getJSONObject(i).getString("stockName"));
        }
        return names;
    }

    @Test
    public void putsOnTopDeletesOneAndDeletesAllSelected() throws Exception {
        MainAc main = myStocks("13900000002", null).get();
        // Added in this order, the stocks are listed as 东海银行, 华峰钢铁, 南方地产.
        for (String code : new String[]{"600101.SS", "600202.SS", "000505.SZ"}) {
            AddSelfStockRequestModel add = new AddSelfStockRequestModel();
            add.setStockCode(code);
            send(add, 1, ApiConfig.vtradeBaseUrl + "stock/selfOptions");
        }
        main.findViewById(R.id.title_mystock).findViewById(R.id.left_icon).performClick();
        // The intent the icon click started carries whatever the edit screen needs from the tab.
        ActivityController<EditSelfStockListActivity> screen = Robolectric.buildActivity(EditSelfStockListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // a pause and resume reloads the list in place of the one shown
        screen.pause().resume();
        settle();
        Activity edit = screen.get();
        ListView list = edit.findViewById(R.id.a_edit_self_list);
        assertEquals("[东海银行, 华峰钢铁, 南方地产]", rows(list).toString());

        // Rows begin at adapter position 1, so position 3 is 南方地产, the third stock; its first
        // action moves it to the head of the server's list.
        list.getAdapter().getView(3, null, list).findViewById(R.id.iv_action_1).performClick();
        until(() -> selfStocks().toString().equals("[南方地产, 东海银行, 华峰钢铁]"));

        // After the reorder, position 2 is 东海银行, which the confirmed delete removes and leaves
        // 南方地产 and 华峰钢铁.
        list.getAdapter().getView(2, null, list).findViewById(R.id.iv_action_2).performClick();
        dialog().findViewById(R.id.ok).performClick();
        until(() -> rows(list).size() == 2);
        assertEquals("[南方地产, 华峰钢铁]", selfStocks().toString());

        ((CheckBox) edit.findViewById(R.id.n_edit_select_checkbox)).setChecked(true);
        // With the select-all box checked, the delete button removes each remaining stock once it
        // is confirmed.
        edit.findViewById(R.id.a_edit_self_delbutton_layout).performClick();
        dialog().findViewById(R.id.ok).performClick();
        // On an empty list, position 1 holds a plain TextView carrying the no-data text instead of
        // a stock row.
        until(() -> list.getAdapter().getView(1, null, list) instanceof TextView);
        assertEquals("[]", selfStocks().toString());
        assertEquals("暂无数据", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }
}
