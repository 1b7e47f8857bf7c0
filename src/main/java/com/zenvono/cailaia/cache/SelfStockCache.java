/*
 * Stores the user's watch-list in the "stockinfo" preferences file as one comma-separated string
 * of "code-id" entries, next to a few integer and string settings. saveStockCodes rebuilds the
 * whole string from models, appendProdCode adds one entry at the end and removeProdCode drops one.
 * All three write through setSelfStockProdCodes, which commits before returning. reset() clears
 * the list and the group ID and writes 0 or 1 back to the integer settings.
 */
package com.zenvono.cailaia.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.util.StringUtils;

import java.util.List;

/**
 * 自选股的存储
 */
public class SelfStockCache {

    private Context context;
    private SharedPreferences prefs;
    private static SelfStockCache instance;

    //自选股参数
    private static final String KEY_PARAMETER = "Paramete";

    //自选股类型
    private static final String KEY_STOCK_TYPE = "StockTyle";

    //自选股
    private static final String KEY_SELF_STOCK_PRODCODES = "SelfStockProdCodes";

    //自选股排序状态
    private static final String KEY_SELFSTOCK_ARROW = "SelfStockARROW";

    //自选股默认分组ID
    private static final String KEY_DEFAULT_GROUPID = "DefaultGroupId";

    /**
     * Mode 0 is Context.MODE_PRIVATE. A null context leaves prefs unset, so every getter and
     * setter needs an instance that was built with a real context.
     */
    public SelfStockCache(Context context) {
        if (context != null) {
            this.context = context;
            // 获取设置文件
            prefs = this.context.getSharedPreferences("stockinfo", 0);
        }
    }


    /**
     * Creates one shared instance on first use, and only the context from that first call is kept.
     */
    public static SelfStockCache getInstance(Context context) {
        if (instance == null) {
            instance = new SelfStockCache(context);
        }
        return instance;
    }


    // 得到自选股的参数
    public int getParameter() {
        return prefs.getInt(KEY_PARAMETER, 1);
    }


    /**
     * 设置自选股类型
     */
    public void setStockType(int stockTyle) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_STOCK_TYPE, stockTyle);
        editor.commit();
    }

    /**
     * 保存自选股代码
     */
    public void setSelfStockProdCodes(String prodCodes) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SELF_STOCK_PRODCODES, prodCodes);
        editor.commit();
    }

    /**
     * 保存选中的股票代码，每项为"代码-自选ID"，用,分隔
     */
    public void saveStockCodes(List<SelfStockModel> models) {
        if (models != null) {
            // For example, models (A, 5) and (B, 7) build "A-5,B-7,", and the trailing comma is
            // then cut off to give "A-5,B-7".
            StringBuffer prodCodes = new StringBuffer();
            for (SelfStockModel model : models) {
                prodCodes.append(model.getStockCode() + "-" + model.getSelfOptionId() + ",");
            }
            //过滤多余的","
            int index = prodCodes.length() - 1;
            // For an empty list the index is -1, so nothing is deleted and "" is saved, which
            // clears the stored codes.
            if (index > 0) {
                prodCodes.deleteCharAt(index);
            }
            //保存到本地
            setSelfStockProdCodes(prodCodes.toString());
        }
    }

    /**
     * 获取自选股是否有升降序排序
     */
    public int getSelfStockArrow() {
        return prefs.getInt(KEY_SELFSTOCK_ARROW, 0);
    }

    /**
     * 设置自选股参数
     */
    public void setParameter(int parameter) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_PARAMETER, parameter);
        editor.commit();
    }

    /**
     * 新增自选股
     */
    public void appendProdCode(String code) {
        String prodCodes = getSelfStockProdCodes();
        // The new code is joined with a comma even when the store is empty, so the first append
        // gives a string such as ",C-9".
        setSelfStockProdCodes(prodCodes + "," + code);
    }

    public String getSelfStockProdCodes() {
        return prefs.getString(KEY_SELF_STOCK_PRODCODES, "");
    }

    /**
     * 记录自选股的排序锁定状态
     */
    public void setSelfStockArrow(int tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_SELFSTOCK_ARROW, tag);
        editor.commit();
    }

    /**
     * 删除自选股
     */
    public void removeProdCode(String code) {
        StringBuilder prodCodes = new StringBuilder(getSelfStockProdCodes());
        if (StringUtils.isBlank(code) || StringUtils.isBlank(prodCodes.toString())) {
            return;
        }
        String[] codes = prodCodes.toString().split(",");
        // If several entries share the code, the loop keeps overwriting the index, so only the
        // last match is removed: taking A out of "A-5,B-7,A-9" gives "A-5,B-7".
        int celectIndex = -1;
        for (int i = 0, len = codes.length; i < len; i++) {
            // Only the part before the first '-' is compared, so callers pass the bare stock code
            // without its ID.
            String[] split = codes[i].split("-");
            if (code.equals(split[0])) {
                celectIndex = i;
            }
        }

        // When no entry matches, nothing is written.
        if (celectIndex == -1) {
            return;
        }
        //删除股票
        StringBuilder remaining = new StringBuilder();
        for (int i = 0; i < codes.length; i++) {
            if (i != celectIndex) {
                if (remaining.length() > 0) {
                    remaining.append(",");
                }
                remaining.append(codes[i]);
            }
        }
        setSelfStockProdCodes(remaining.toString());
    }

    /**
     * 获取默认分组ID
     */
    public String getDefaultGroupId() {
        return prefs.getString(KEY_DEFAULT_GROUPID, "");
    }

    /**
     * 设置默认分组ID
     */
    public void setDefaultGroupId(String groupId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_DEFAULT_GROUPID, groupId);
        editor.commit();
    }

    /*
    重置数据
     */
    public void reset() {
        setStockType(0);
        setParameter(1);
        setSelfStockArrow(0);
        setSelfStockProdCodes("");
        setDefaultGroupId("");
    }

}
