/*
 * Caches the label view of the post list's header row.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

public class NiuRenSayHeaderHolder {

	TextView labelView;

}
