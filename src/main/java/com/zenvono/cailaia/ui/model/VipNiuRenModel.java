package com.zenvono.cailaia.ui.model;

/**
 * 首页展示的VIP牛人：与全部牛人列表的条目相同
 */
public class VipNiuRenModel extends AllNiuRenModel {
}
