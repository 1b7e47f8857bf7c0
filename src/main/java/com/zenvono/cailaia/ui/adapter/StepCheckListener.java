/*
 * Keeps a count shown in a TextView in step with a checkable button: checking adds one and
 * unchecking subtracts one.
 */
package com.zenvono.cailaia.ui.adapter;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenvono.cailaia.util.Logger;

class StepCheckListener implements CompoundButton.OnCheckedChangeListener {
    StepCheckListener(NiuRenAdapter adapter, TextView countView) {
        this.adapter = adapter;
        this.countView = countView;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The count view must hold a plain integer, or parseInt throws NumberFormatException; "4"
        // becomes "5" when checked and "3" when unchecked.
        int step = Integer.parseInt(countView.getText() + "");
        Logger.log("onCheckedChanged++++++++" + step, 2);
        if (isChecked) {
            countView.setText(++step + "");
        } else {
            countView.setText(--step + "");
        }
    }

    final NiuRenAdapter adapter;
    final TextView countView;
}
