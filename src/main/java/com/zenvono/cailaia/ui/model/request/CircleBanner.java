/*
 * Banner request with no parameters: toMap returns a new empty map and setSign leaves the
 * inherited key.
 */
package com.zenvono.cailaia.ui.model.request;

import java.util.LinkedHashMap;

public class CircleBanner extends BaseRequestModel {

    @Override
    public void setSign(String key) {
        //Banner 不用加密处理
    }

    @Override
    public LinkedHashMap<String, String> toMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        return map;
    }
}
