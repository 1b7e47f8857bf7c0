/*
 * Lets the user reorder and delete entries of their self-selected stock list, loaded from the
 * selfOptions endpoint. onCreate runs init before findview, because the adapter built in findview
 * needs the stocks list that init creates. onResume creates the message handler and reloads the
 * list each time the screen returns. Row actions and the delete button record a pending action and
 * confirm through a two-button dialog; confirming either sends a single delete with flag 1 or
 * posts a runnable for the selected entries. Success callbacks update stocks and send message 0,
 * and processMessage then picks the footer and pushes the list to the adapter.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.OnStockItemActionListener;
import com.zenvono.cailaia.ui.adapter.SelfStockAdapter2;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.ui.model.request.DelSelfOptionsRequestModel;
import com.zenvono.cailaia.ui.model.request.SaveSelfStockRequestModel;
import com.zenvono.cailaia.ui.model.request.SelfOptionsRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;

import java.util.ArrayList;

/**
 * Receives row actions and selection changes from the adapter, and select-all changes from the
 * footer checkbox.
 */
public class EditSelfStockListActivity extends BaseActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, OnStockItemActionListener {

    @ViewInject(R.id.a_edit_self_title_layout)
    private TitleLayout titleLayout;
    @ViewInject(R.id.a_edit_self_list)
    private ListView listView;

    private SelfOptionsRequestModel selfOptionsRequest;
    DelSelfOptionsRequestModel delRequest;
    SaveSelfStockRequestModel saveRequest;

    private CheckBox selectAllBox;
    private ImageView deleteButton;

    private SelfStockAdapter2 selfStockAdapter;

    private View emptyFooter, selectAllFooter;
    /**
     * The one list shared by the adapter and the callbacks; it is created in init and cleared and
     * refilled on each list response.
     */
    ArrayList<SelfStockModel> stocks;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, EditSelfStockListActivity.class);
        activity.startActivity(starter);
    }

    /**
     * 1 means delete one stock, 3 means delete the selected ones, and -1 means nothing is recorded
     * yet; read when the dialog is confirmed.
     */
    private int pendingAction = -1;
    private String deviceId = "";
    private String memberCode = "";
    private String userToken = "";
    /**
     * Index into stocks of the entry waiting for a single delete; the flag 1 success removes the
     * entry at this index.
     */
    private int pendingPosition = -1;
    private int pendingIndex = -1;

    /**
     * position indexes stocks. Move to top reorders locally first, so choosing C in [A, B, C]
     * gives [C, A, B], and the runnable posted with zero delay runs after this callback returns.
     * Delete stores the stock's id on the shared delete request and waits for the dialog.
     */
    @Override
    public void onOptionSelected(int position, int selection) {
        SelfStockModel mode = stocks.get(position);
        switch (selection) {
            case 0: // 置顶
                stocks.remove(mode);
                stocks.add(0, mode);
                handler.postDelayed(moveToTopRunnable, 0);
                break;
            case 1: // 删除单只
                pendingAction = 1;
                delRequest.setSelfOptionIds(mode.getSelfOptionId());
                pendingPosition = position;
                showAlertDialogDouble("删除自选", "是否删除自选股", "取消", "删除");
                break;
        }
    }

    /**
     * Keeps the model's flag in step with the row checkbox, then hands the list to the adapter
     * again.
     */
    @Override
    public void onSelectionChanged(int position, boolean selected) {
        stocks.get(position).setIsSelected(selected);
        selfStockAdapter.setStocks(stocks);
    }


    StringBuffer buffer = new StringBuffer();
    /**
     * Created without a looper argument, so it runs posted work on the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler();
    /**
     * Both runnables hold this activity and are posted with zero delay from the action paths.
     */
    Runnable moveToTopRunnable = new EditSelfStockAllRunnable(this);
    Runnable deleteSelectedRunnable = new EditSelfStockSelectedRunnable(this);

    /**
     * Runs after init, so stocks exists when the adapter is built. Sizes are fractions of the
     * screen width: the select-all box is 45/1080 square (30 px on a 720 px screen) and the delete
     * button is 49/1080 square (32 px).
     */
    @Override
    protected void findview() {

        View headerView = LayoutInflater.from(this).inflate(R.layout.a_edit_select_header, null);
        selectAllFooter = LayoutInflater.from(this).inflate(R.layout.a_edit_select_all, null);

        emptyFooter = LayoutInflater.from(this).inflate(R.layout.list_empty_footer, null);
        selectAllBox = (CheckBox) selectAllFooter.findViewById(R.id.n_edit_select_checkbox);
        ViewGroup.LayoutParams lp = selectAllBox.getLayoutParams();
        lp.width = CLAApplication.screenWidth * 45 / 1080;
        lp.height = lp.width;
        selectAllBox.setLayoutParams(lp);
        selectAllBox.setOnCheckedChangeListener(this);
        deleteButton = (ImageView) this.findViewById(R.id.a_edit_self_delbutton_imageview);
        ViewGroup.LayoutParams btns = deleteButton.getLayoutParams();
        btns.height = btns.width = CLAApplication.screenWidth * 49 / 1080;
        deleteButton.setLayoutParams(btns);

        // The header is added before setAdapter, which also makes the ListView wrap the adapter,
        // so processMessage can add footers later on older Android versions.
        listView.addHeaderView(headerView);

        selfStockAdapter = new SelfStockAdapter2(this, stocks);
        selfStockAdapter.setActionListener(this);
        listView.setAdapter(selfStockAdapter);
        listView.setOnItemClickListener(this);

        titleLayout.setTitleText(mResource.getString(R.string.zixuangu));
        titleLayout.setOnClick(new EditSelfStockListListener(this));
    }

    /**
     * Reads the device id, member code and token once and copies the first two onto each request;
     * only the delete request carries the token header.
     */
    @Override
    protected void init() {

        deviceId = CLAApplication.deviceId;
        memberCode = AppPrefs.getInstance(this).getUid();
        userToken = AppPrefs.getInstance(this).getUserToken();
        selfOptionsRequest = new SelfOptionsRequestModel();
        selfOptionsRequest.setMemberCode(memberCode);
        selfOptionsRequest.setDeviceId(deviceId);

        delRequest = new DelSelfOptionsRequestModel();
        delRequest.setDeviceId(deviceId);
        delRequest.setMemberCode(memberCode);
        delRequest.putHeader("userToken", userToken);

        saveRequest = new SaveSelfStockRequestModel();
        saveRequest.setDeviceId(deviceId);
        saveRequest.setMemberCode(memberCode);
        saveRequest.setOptIds("");
        stocks = new ArrayList<>();
    }

    /**
     * Bound to the delete layout by the annotation when ViewUtils.inject runs; it only records
     * action 3 and asks for confirmation.
     */
    @OnClick({R.id.a_edit_self_delbutton_layout})
    public void mOnClick(View v) {
        switch (v.getId()) {
            case R.id.a_edit_self_delbutton_layout: // 刪除
                pendingAction = 3;
                showAlertDialogDouble("删除自选", "是否删除自选股", "取消", "删除");
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the action recorded before the dialog opened; loading is shown before the switch,
     * and the single delete uses flag 1 so its success removes pendingPosition.
     */
    @Override
    protected void onAlertDialogDoubleConfirm() {
        super.onAlertDialogDoubleConfirm();
        showLoading(true);
        switch (pendingAction) {
            case 1: // 删除单只
                sendRequest(delRequest, 3, ApiConfig.baseUrl + "stock/selfOptions", 1);
                break;
            case 3: // 删除选中
                handler.postDelayed(deleteSelectedRunnable, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Select-all sets every entry to the box's state; unchecking the box in code after a bulk
     * delete also clears the flags on the remaining entries, when the box was checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (SelfStockModel selfStockModel : stocks) {
            selfStockModel.setIsSelected(isChecked);
        }
        selfStockAdapter.setStocks(stocks);
    }

    /**
     * init must come before findview, because findview builds the adapter over stocks.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.a_edit_select_layout);
        ViewUtils.inject(this);
        init();
        findview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {

    }

    /**
     * A failed move to top (flag 2) is reported and the list is reloaded with flag 0, whose
     * success replaces stocks and so drops the local reorder. The other flags only hide loading.
     */
    @Override
    public void onResError(int flag, HttpException e, String arg) {
        cancelLoading();

        switch (flag) {
            case 0:

                break;
            case 2:
                showAlertDialogSingle("", "置顶失败");
                sendRequest(selfOptionsRequest, 0, ApiConfig.baseUrl + "stock/selfOptions/", 0);
                break;
            case 1:
                break;
            default:
                cancelLoading();
                break;
        }
    }

    /**
     * Mirrors onResError flag for flag.
     */
    @Override
    public void onResFailure(int flag, String msg) {
        cancelLoading();
        switch (flag) {
            case 0:
                break;
            case 2:
                showAlertDialogSingle("", "置顶失败");
                sendRequest(selfOptionsRequest, 0, ApiConfig.baseUrl + "stock/selfOptions/", 0);
                break;
            case 1:
                break;
            default:
                cancelLoading();
                break;
        }
    }

    @Override
    public void onResSuccess(int flag, JSONObject response) {
        cancelLoading();
        switch (flag) {
            case 0: // 自选列表
                // Parsed items replace stocks, and entries that do not convert are skipped.
                JSONArray array = response.getJSONArray("data");
                if (array != null) {
                    stocks.clear();
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        SelfStockModel model = JSONObject.toJavaObject(object, SelfStockModel.class);
                        if (model != null) {
                            stocks.add(model);
                        }
                    }
                    mBhandler.sendEmptyMessage(0);
                }
                break;
            // For move to top the list was already reordered locally, so only the view is
            // refreshed.
            case 2:
                mBhandler.sendEmptyMessage(0);
                break;
            case 1: // 删除单只
                // Removes by index, using the position saved when the dialog opened.
                stocks.remove(pendingPosition);
                mBhandler.sendEmptyMessage(0);
                break;
            case 3: // 删除选中
                // Selected entries are collected first and removed afterwards; removing inside the
                // index loop would skip the entry after each removal, so [A*, B*, C] would lose
                // only A.
                ArrayList<SelfStockModel> models = new ArrayList<>();
                for (int i = 0; i < stocks.size(); i++) {
                    if (stocks.get(i).isSelected()) {
                        models.add(stocks.get(i));
                    }
                }
                for (SelfStockModel model : models) {
                    stocks.remove(model);
                }
                mBhandler.sendEmptyMessage(0);
                // Leaves the select-all box unchecked once its entries are gone.
                selectAllBox.setChecked(false);
                break;

        }

    }

    /**
     * The handler is recreated before the request, so the response's message 0 has a handler to
     * reach; the list reloads on every resume.
     */
    @Override
    protected void onResume() {
        mBhandler = new ActivityHandler(this);
        sendRequest(selfOptionsRequest, 0, ApiConfig.baseUrl + "stock/selfOptions/", 0);
        super.onResume();
    }

    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
            case 0: // 刷新列表
                // Both footers are removed first so neither is added twice; the empty footer is
                // then added when stocks is empty and the select-all footer otherwise, before the
                // list goes to the adapter.
                listView.removeFooterView(emptyFooter);
                listView.removeFooterView(selectAllFooter);
                if (stocks.size() == 0) {
                    listView.addFooterView(emptyFooter);
                    listView.removeFooterView(selectAllFooter);
                } else {
                    listView.addFooterView(selectAllFooter);
                }
                selfStockAdapter.setStocks(stocks);
                break;
            case 1:
                showAlertDialogSingle("", "请先勾选你再删除");
                break;
        }

    }


}
