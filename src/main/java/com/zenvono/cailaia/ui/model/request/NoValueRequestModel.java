package com.zenvono.cailaia.ui.model.request;

/**
 * 无参数的请求：与CircleBanner相同（空参数、不加签名key）
 */
public class NoValueRequestModel extends CircleBanner {
}
