/*
 * Caches a row's container layout; the protected constructor limits creation to the package and
 * subclasses.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.LinearLayout;

public class LayoutHolder {
	LinearLayout containerLayout;

	protected LayoutHolder() {
	}
}
