/*
 * Click listener that calls the fragment's onAlertDialogDoubleCancel and then cancels the dialog,
 * so the callback runs while the dialog is still up.
 */
package com.zenvono.cailaia.ui.screen;

import android.app.Dialog;
import android.view.View;

class FragmentAlertDoubleCancelListener implements View.OnClickListener {
    private final BaseFragment fragment;
    private final Dialog dialog;

    FragmentAlertDoubleCancelListener(BaseFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.onAlertDialogDoubleCancel();
        dialog.cancel();
    }
}
