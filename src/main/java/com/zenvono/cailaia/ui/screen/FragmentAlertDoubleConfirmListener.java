/*
 * Click listener that calls the fragment's onAlertDialogDoubleConfirm and then cancels the dialog,
 * so the callback runs while the dialog is still up.
 */
package com.zenvono.cailaia.ui.screen;

import android.app.Dialog;
import android.view.View;

class FragmentAlertDoubleConfirmListener implements View.OnClickListener {
    private final BaseFragment fragment;
    private final Dialog dialog;

    FragmentAlertDoubleConfirmListener(BaseFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.onAlertDialogDoubleConfirm();
        dialog.cancel();
    }
}
