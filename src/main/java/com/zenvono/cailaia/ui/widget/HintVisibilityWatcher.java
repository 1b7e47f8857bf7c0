/*
 * Shows the trade block's available text and label while the watched field is blank, and hides
 * both once it has content. The check runs on every text change, so the two views follow the field
 * as it is typed into or cleared.
 */
package com.zenvono.cailaia.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvono.cailaia.util.StringUtils;

class HintVisibilityWatcher implements TextWatcher {

    final TradeBlockControl control;

    HintVisibilityWatcher(TradeBlockControl $this) {
        control = $this;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {


        // Hiding uses GONE, so the two views also give up their layout space.
        if (StringUtils.isBlank(s.toString())) {
            control.availableText.setVisibility(View.VISIBLE);
            control.labelText.setVisibility(View.VISIBLE);
        } else {
            control.availableText.setVisibility(View.GONE);
            control.labelText.setVisibility(View.GONE);
        }
    }
}
