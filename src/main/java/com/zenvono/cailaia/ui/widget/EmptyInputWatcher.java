/*
 * Reacts to edits of the trade block's code field. A blank entry hides the suggestion list and
 * resets the available, up and down price labels, and it empties the price and quantity fields.
 * Any other entry shows the list. Both paths pass the text to the control's dispatchPriceChanged.
 */
package com.zenvono.cailaia.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.StringUtils;

class EmptyInputWatcher implements TextWatcher {

    final TradeBlockControl control;

    EmptyInputWatcher(TradeBlockControl $this) {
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
        String code = s.toString();
        if (StringUtils.isBlank(code)) {
            control.suggestListView.setVisibility(View.GONE);
            control.availableText.setText(R.string.hint_text);
            control.upPriceText.setText(R.string.hint_text);
            control.downPriceText.setText(R.string.hint_text);
            control.priceInput.setText("");
            control.quantityInput.setText("");
            // Blank text is still dispatched, so listeners also see the field being cleared.
            control.dispatchPriceChanged(code);
        } else {
            control.dispatchPriceChanged(code);
            control.suggestListView.setVisibility(View.VISIBLE);
        }
    }
}
