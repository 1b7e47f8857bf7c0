/*
 * Callback that receives the text chosen from a drop-down list.
 */
package com.zenvono.cailaia.ui.widget;

/**
 * @Description 拉出列表的选中监听器
 */
public interface TextSelectListener {
    public void onTextSelected(String model);
}
