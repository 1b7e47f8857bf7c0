package com.zenvono.cailaia.ui.model;

/**
 * 当日走势
 */
public class TrendsModel {
}
