package com.zenvono.cailaia.ui.model.request;

/**
 * 组合持仓：与组合详情的请求相同（组合id在地址中）
 */
public class GroupPosRequestModel extends CombineDetailRequestModel {
}
