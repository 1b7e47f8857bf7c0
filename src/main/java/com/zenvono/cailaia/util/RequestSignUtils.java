/*
 * Joins request parameters into one comma-separated key:value string.
 */
package com.zenvono.cailaia.util;

import java.util.LinkedHashMap;

/**
 * 请求参数拼接工具类
 */
public class RequestSignUtils {

    /**
    * 将非空请求参数拼接为 key:value 形式，以逗号分隔
    */
    public static String buildRequestSign(LinkedHashMap<String, String> map) {
        StringBuilder requestSB = new StringBuilder();
        for (String mapKey : map.keySet()) {
            Logger.log("MemberRegisterModel getRequestSign map: " + mapKey, 0);
            // Null and empty values are skipped; keys follow the LinkedHashMap insertion order.
            if (map.get(mapKey) == null || "".equals(map.get(mapKey))) continue;

            requestSB.append(mapKey).append(":").append(map.get(mapKey)).append(",");
        }
        // Drops the trailing comma: a=1, b empty, c=3 gives "a:1,c:3", and with no kept entries
        // the result is empty.
        return requestSB.length() == 0 ? "" : requestSB.deleteCharAt(requestSB.length() - 1).toString();
    }
}
