/*
 * Holds a portfolio's available fund, id, total assets and held positions, and fills an existing
 * instance from a JSON response through fastjson. toModel maps the "data" object once to a
 * temporary GroupPosModel for the header values. It turns each "holdPositions" entry into a
 * GroupStockModel, runs GroupStockModel.getOtherDate on it with the header's total assets, then
 * copies header and rows into the caller's model.
 */
package com.zenvono.cailaia.ui.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GroupPosModel {

    private float availFund;
    private int portfolioId;
    private float totalAssets;
    /**
     * Starts empty; toModel clears and refills this same list in place, so a list obtained earlier
     * from getHoldPositions sees the update, whereas setHoldPositions swaps in another list.
     */
    private List<GroupStockModel> holdPositions = new ArrayList<>();

    /**
     * 解析 获取持仓集合数据
     *
     * @param jsonObject jsonObject
     * @param payGroupModel 持仓集合模型(表头)
     */

    public static void toModel(JSONObject jsonObject, GroupPosModel payGroupModel) {
        List<GroupStockModel> list = new ArrayList<>();
        // Without a non-null "data" entry the passed model is left untouched.
        if (jsonObject.containsKey("data") && jsonObject.get("data") != null) {
            JSONObject dataObject = jsonObject.getJSONObject("data");

            GroupPosModel dataModel = JSON.toJavaObject(dataObject, GroupPosModel.class);

            // With no positions entry, payGroupModel takes the new fund, id and assets and its
            // positions are cleared.
            if (!dataObject.containsKey("holdPositions")) {
                payGroupModel.setAvailFund(dataModel.getAvailFund());
                payGroupModel.setPortfolioId(dataModel.getPortfolioId());
                payGroupModel.setTotalAssets(dataModel.getTotalAssets());
                payGroupModel.getHoldPositions().clear();
                return;
            }

            JSONArray jsonArray = dataObject.getJSONArray("holdPositions");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                GroupStockModel model = JSON.toJavaObject(object, GroupStockModel.class);
                GroupStockModel.getOtherDate(model, dataModel.getTotalAssets());
                list.add(model);
            }

            // Header values and rows are copied only after every row has been built. An exception
            // in the loop, such as getOtherDate dividing by zero total assets, therefore leaves
            // payGroupModel as it was.
            payGroupModel.setAvailFund(dataModel.getAvailFund());
            payGroupModel.setPortfolioId(dataModel.getPortfolioId());
            payGroupModel.setTotalAssets(dataModel.getTotalAssets());
            payGroupModel.getHoldPositions().clear();
            payGroupModel.getHoldPositions().addAll(list);
        }
    }


    public float getAvailFund() {
        return this.availFund;
    }

    public List<GroupStockModel> getHoldPositions() {
        return this.holdPositions;
    }

    public int getPortfolioId() {
        return this.portfolioId;
    }

    public float getTotalAssets() {
        return this.totalAssets;
    }

    public void setAvailFund(float f) {
        this.availFund = f;
    }

    public void setHoldPositions(List<GroupStockModel> list) {
        this.holdPositions = list;
    }

    public void setPortfolioId(int i) {
        this.portfolioId = i;
    }

    public void setTotalAssets(float f) {
        this.totalAssets = f;
    }

}
