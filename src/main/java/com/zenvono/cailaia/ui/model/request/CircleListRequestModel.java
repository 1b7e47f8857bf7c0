/*
 * Builds the paged circle list request; every parameter has a default, so a new instance yields
 * {searchDirection=1, dataCount=10, queryType=1, startId=0}.
 */
package com.zenvono.cailaia.ui.model.request;

import android.content.Context;

import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.util.Logger;

import java.util.LinkedHashMap;

public class CircleListRequestModel extends BaseRequestModel {

    /**
     * Values for queryType; ALL is the default.
     */
    public final static int  ALL = 1;
    public final static int USER = 2;
    public final static int COMBINE = 3;
    public final static int OFFICIAL = 4;
    private int searchDirection = 1;  // 搜索方向ID
    private int dataCount = 10;  // 数据条数
    private int queryType = ALL;  // 查询类型
    private int startId = 0;  // 开始ID
    private String userToken;

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSearchDirection(int searchDirection) {
        this.searchDirection = searchDirection;
    }

    @Override
    public void setSign(String key) {
        // 圈子不用加密处理
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    /**
     * The userToken header exists only after this call; the token is read from AppPrefs and put
     * under that header, not into toMap.
     */
    public void setUserToken(Context context) {
        this.userToken = AppPrefs.getInstance(context).getUserToken();
        putHeader("userToken",userToken);
        Logger.logWarning("userToken:***");
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Ints become text by string concatenation, e.g. dataCount 20 becomes "20".
        map.put("searchDirection", "" + searchDirection);
        map.put("dataCount", "" + dataCount);
        map.put("queryType", "" + queryType);
        map.put("startId", "" + startId);
        // Logs the full parameter map each time toMap runs, including when getHeaderMap signs it.
        Logger.logWarning(map.toString());
        return map;
    }
}
