package com.zenvono.cailaia.ui.event;

/**
 * Posted by LoginActivity after a successful log-in when it was started with hasEvents.
 */
public class LoginSuccessEvent extends TabChangeEvent {
}
