/*
 * Holds the views of a header row built by F10TableAdapter, so recycled rows skip findViewById
 * lookups.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class F10RowViewHolder {
    LinearLayout container;
    TextView leftView;
    TextView centerView;
    TextView rightView;
    final F10TableAdapter adapter;

    F10RowViewHolder(F10TableAdapter adapter) {
        this.adapter = adapter;
    }
}
