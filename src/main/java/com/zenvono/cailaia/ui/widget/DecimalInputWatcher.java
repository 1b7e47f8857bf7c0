/*
 * Limits what can be typed into the trade block's price field. It keeps at most four characters
 * before the decimal point and two decimals, or three decimals when the control's model is a fund.
 * It does this by rewriting the field and moving the cursor to the end. It also stores on the
 * control whether high precision applies.
 */
package com.zenvono.cailaia.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvono.cailaia.util.Logger;

class DecimalInputWatcher implements TextWatcher {
    final TradeBlockControl control;

    DecimalInputWatcher(TradeBlockControl $this) {
        control = $this;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // Set once any dot is found, so the length cap at the end only applies to text without a
        // decimal point.
        boolean isExists = false;
        Logger.log("onTextChanged s: " + s, 0);
        String inputString = s.toString();
        // Scans from the end so the last dot is handled first; a matching branch breaks out,
        // otherwise earlier dots are tried.
        for (int i = inputString.length() - 1; i >= 0; i--) {
            if ('.' == inputString.charAt(i)) {
                isExists = true;
                String opt;
                // The integer part is cut to four characters, e.g. '12345.6' gives '1234'; a
                // shorter integer part is kept whole.
                if (i > 4) {
                    opt = inputString.substring(0, 4);
                } else {
                    opt = inputString.substring(0, i);
                }
                // With no model, two decimals are allowed: when exactly three characters follow
                // the dot, e.g. '12.345' (length 6, dot at 2), the last one is dropped, giving
                // '12.34'.
                if(control.realModel == null){
                    if (i == inputString.length() - 4) {
                        opt += inputString.substring(i, i + 3);
                        // setText fires this watcher again; the shortened text matches neither
                        // branch, so the nested call changes nothing.
                        control.priceInput.setText(opt);
                        control.priceInput.setSelection(opt.length());
                        break;
                    } else if (i > 4) {
                        opt += inputString.substring(i, inputString.length());
                        control.priceInput.setText(opt);
                        control.priceInput.setSelection(opt.length());
                        break;
                    }
                } else if (control.realModel.isFund()) {
                    control.highPrecision = control.realModel.isFund();
                    if (i == inputString.length() - 5) {
                        opt += inputString.substring(i, i + 4);
                        control.priceInput.setText(opt);
                        control.priceInput.setSelection(opt.length());
                        break;
                    } else if (i > 4) {
                        opt += inputString.substring(i, inputString.length());
                        control.priceInput.setText(opt);
                        control.priceInput.setSelection(opt.length());
                        break;
                    }
                } else if (!control.realModel.isFund()) {
                    control.highPrecision = control.realModel.isFund();
                    if (i == inputString.length() - 4) {
                        opt += inputString.substring(i, i + 3);
                        control.priceInput.setText(opt);
                        control.priceInput.setSelection(opt.length());
                        break;
                    } else if (i > 4) {
                        opt += inputString.substring(i, inputString.length());
                        control.priceInput.setText(opt);
                        control.priceInput.setSelection(opt.length());
                        break;
                    }
                }
            }
        }
        // Without a dot, more than four characters are cut to the first four, e.g. '123456'
        // becomes '1234'.
        if (!isExists && inputString.length() > 4) {
            String opt = inputString.substring(0,4);
            control.priceInput.setText(opt);
            control.priceInput.setSelection(opt.length());
        }
    }
}
