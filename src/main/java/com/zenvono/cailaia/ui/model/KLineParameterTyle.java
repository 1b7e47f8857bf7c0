/*
 * Four indicator choices: volume, Bollinger bands, MACD and KDJ.
 */
package com.zenvono.cailaia.ui.model;

public enum  KLineParameterTyle {
    Vol ,//成交量
    Boll ,//布林线
    MACD,
    KDJ,

}
