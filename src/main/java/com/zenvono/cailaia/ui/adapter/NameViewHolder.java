/*
 * Holds a name TextView and a fixed reference to its F10TableAdapter owner.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.TextView;

class NameViewHolder {

    TextView nameView;
    final F10TableAdapter owner;

    NameViewHolder(F10TableAdapter owner) {
        this.owner = owner;
    }

}
