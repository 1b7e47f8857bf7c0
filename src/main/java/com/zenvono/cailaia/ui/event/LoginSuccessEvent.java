package com.zenvono.cailaia.ui.event;

/**
 * 登录成功的事件：主界面据此切换到登录前要去的标签
 */
public class LoginSuccessEvent extends TabChangeEvent {
}
