/*
 * Holds a short quote row for one product code and market as strings: name, last price, previous
 * close, change and change rate. The static setIndexMap refreshes rows already stored in a map, in
 * place, from a JSON object keyed by code and market joined with a dash. isNull tells a caller
 * whether a row has every field filled. A row built with the two-argument constructor has only
 * code and market, so isNull reports true for it until setIndexMap fills the rest.
 */
package com.zenvono.cailaia.ui.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.ui.fragment.MyStockFragment;
import com.zenvono.cailaia.util.StringUtils;

import java.util.HashMap;

public class RealListModel {

    private String lastPx;
    private String preClosePx;
    private String prodName;
    private String pxChange;
    private String pxChangeRate;
    private String prodCodes;
    private String finianceMIC;

    public RealListModel() {}

    public RealListModel(String prodCodes, String finianceMIC) {
        this.prodCodes = prodCodes;
        this.finianceMIC = finianceMIC;
    }

    /**
     * For each of three index keys present in object, takes the row already stored in indexMap
     * under that same key and overwrites its fields. Keys absent from object leave their rows
     * untouched, a null object does nothing, and no entry is ever added, so the map must already
     * hold a row for every key the object may carry.
     */
    public static void setIndexMap(JSONObject object, HashMap<String, RealListModel> indexMap) {
        if (object != null) {
            // Each key is code, dash, market; the third index pairs its code with the same market
            // constant used by the second.
            String indexssMode = MyStockFragment.INDEXSS + "-" + MyStockFragment.SSMIC;
            String indexszMode = MyStockFragment.INDEXSZ + "-" + MyStockFragment.SZMIC;
            String indexcyMode = MyStockFragment.INDEXCY + "-" + MyStockFragment.SZMIC;

            if (object.containsKey(indexssMode)) {
                RealListModel model = indexMap.get(indexssMode);
                JSONArray array = object.getJSONArray(indexssMode);
                // The code comes from the constant, not the array. The array supplies six values
                // in order: market at 0, name at 1, last price at 2, previous close at 3, change
                // at 4 and change rate at 5, so it must hold at least six elements.
                model.setProdCodes(MyStockFragment.INDEXSS);
                model.setFinianceMIC(array.getString(0));
                model.setProdName(array.getString(1));
                model.setLastPx(array.getString(2));
                model.setPreClosePx(array.getString(3));
                model.setPxChange(array.getString(4));
                model.setPxChangeRate(array.getString(5));
            }

            if (object.containsKey(indexszMode)) {
                RealListModel model = indexMap.get(indexszMode);
                JSONArray array = object.getJSONArray(indexszMode);
                model.setProdCodes(MyStockFragment.INDEXSZ);
                model.setFinianceMIC(array.getString(0));
                model.setProdName(array.getString(1));
                model.setLastPx(array.getString(2));
                model.setPreClosePx(array.getString(3));
                model.setPxChange(array.getString(4));
                model.setPxChangeRate(array.getString(5));
            }

            if (object.containsKey(indexcyMode)) {
                RealListModel model = indexMap.get(indexcyMode);
                JSONArray array = object.getJSONArray(indexcyMode);
                model.setProdCodes(MyStockFragment.INDEXCY);
                model.setFinianceMIC(array.getString(0));
                model.setProdName(array.getString(1));
                model.setLastPx(array.getString(2));
                model.setPreClosePx(array.getString(3));
                model.setPxChange(array.getString(4));
                model.setPxChangeRate(array.getString(5));
            }
        }
    }

    public String getFinianceMIC() {
        return finianceMIC;
    }

    public String getLastPx() {
        return lastPx;
    }

    public String getPreClosePx() {
        return preClosePx;
    }

    public String getProdCodes() {
        return prodCodes;
    }

    public String getProdName() {
        return prodName;
    }

    public String getPxChange() {
        return pxChange;
    }

    public String getPxChangeRate() {
        return pxChangeRate;
    }

    /**
     * Returns true when any of the seven fields is blank by StringUtils.isBlank; a row counts as
     * complete only when all seven pass.
     */
    public boolean isNull() {
        return StringUtils.isBlank(prodCodes) || StringUtils.isBlank(finianceMIC) ||
                StringUtils.isBlank(prodName) || StringUtils.isBlank(lastPx) ||
                StringUtils.isBlank(preClosePx) || StringUtils.isBlank(pxChange) || StringUtils.isBlank(pxChangeRate);
    }

    public void setFinianceMIC(String finianceMIC) {
        this.finianceMIC = finianceMIC;
    }

    public void setLastPx(String lastPx) {
        this.lastPx = lastPx;
    }

    public void setPreClosePx(String preClosePx) {
        this.preClosePx = preClosePx;
    }

    public void setProdCodes(String prodCodes) {
        this.prodCodes = prodCodes;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setPxChange(String pxChange) {
        this.pxChange = pxChange;
    }

    public void setPxChangeRate(String pxChangeRate) {
        this.pxChangeRate = pxChangeRate;
    }
}
