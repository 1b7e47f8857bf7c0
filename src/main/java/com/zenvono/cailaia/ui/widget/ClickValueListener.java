/*
 * Callback interface that receives a menu group index and an item index.
 */
package com.zenvono.cailaia.ui.widget;

/**
 * @Description 菜单回调方法，用于回调菜单项位置和索引
 */
public interface ClickValueListener {
    public void getClickValue(int itemIndex, int valueIndex);
}
