package com.zenvono.cailaia.ui.event;

/**
 * 切换主界面标签的事件：MainAc收到后选中CLAApplication.sessionCount所指的标签
 */
public class TabChangeEvent {
}
