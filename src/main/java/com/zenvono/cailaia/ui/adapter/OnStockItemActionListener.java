package com.zenvono.cailaia.ui.adapter;

/**
 * 自选股列表项的操作回调.
 */
public interface OnStockItemActionListener {
    /**
     * 选择项发生改变事件
     * @param index 当前位于第index个Item
     * @param selected 是否被选择
     */
    void onSelectionChanged(int index, boolean selected);

    /**
     * 向外部提供一个接口，用来通知外部选择操作.
     * 当用户点击了某一个Item中的操作按钮时，外部Activity可以根据这个操作做出不同的响应
     * @param first 0 表示点击了第一个操作按钮，1 表示点击了第二个操作按钮
     * @param index 当前位于第index个Item
     */
    void onOptionSelected(int index, int first);
}
