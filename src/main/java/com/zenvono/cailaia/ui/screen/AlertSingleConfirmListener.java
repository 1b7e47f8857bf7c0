/*
 * Click listener for a single-button dialog: it reports the confirm to the activity, then cancels
 * the dialog.
 */
package com.zenvono.cailaia.ui.screen;

import android.app.Dialog;
import android.view.View;

class AlertSingleConfirmListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final int resultCode;
    private final Dialog dialog;

    AlertSingleConfirmListener(BaseActivity activity, int resultCode, Dialog dialog) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A resultCode of -999 selects the no-argument callback; any other value goes to the
        // overload that takes it.
        if (-999 == resultCode) {
            activity.onAlertDialogSingleConfirm();
            dialog.cancel();
        } else {
            activity.onAlertDialogSingleConfirm(resultCode);
            dialog.cancel();
        }
    }
}
