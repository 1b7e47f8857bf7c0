package com.zenvono.cailaia.ui.event;

/**
 * Tells MainAc to show the tab in CLAApplication.sessionCount. Posted as its subtypes: the login
 * and register screens post theirs after a log-in that the -1004 path asked for.
 */
public class TabChangeEvent {
}
