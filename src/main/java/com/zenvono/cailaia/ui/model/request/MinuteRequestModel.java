/*
 * Holds a product code, a market and a time marker for a minute-line data request, and toMap emits
 * them as a three-key ordered map. The three constructors fill none, one or all of the fields, and
 * any field not set is sent as a null value. setSign discards its argument.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

/**
 * 代码详情分时数据
 */
public class MinuteRequestModel extends BaseRequestModel {
    private String prodCode;
    /**
     * Unlike the other two fields, this one is public, so it can also be set directly.
     */
    public String mic;
    private String minTime;

    public MinuteRequestModel() {
    }

    public MinuteRequestModel(String prodCode) {
        this.prodCode = prodCode;
    }

    public MinuteRequestModel(String prodCode, String mic, String minTime) {
        this.prodCode = prodCode;
        this.mic = mic;
        this.minTime = minTime;
    }

    public String getMic() {
        return this.mic;
    }

    public String getMinTime() {
        return this.minTime;
    }

    public String getProdCode() {
        return this.prodCode;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public void setSign(String sign) {

    }

    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("prodCode", this.prodCode);
        map.put("mic", this.mic);
        map.put("minTime", this.minTime);
        return map;
    }
}
