/*
 * Handles messages for a BaseFragment on the thread that created it. A message with what 0 turns
 * the fragment's mView back on unless the owning activity's window is finished; any other what is
 * only logged.
 */
package com.zenvono.cailaia.ui.screen;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;

import com.zenvono.cailaia.util.Logger;

class FragmentMessageHandler extends Handler {
    private final BaseFragment fragment;

    FragmentMessageHandler(BaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (false == fragment.mActivity.isWindowFinished) {
                    // Buttons and ListViews are turned back on with setEnabled; any other view
                    // only gets setClickable(true).
                    if (fragment.mView instanceof Button || fragment.mView instanceof ListView) {
                        fragment.mView.setEnabled(true);
                    } else {
                        fragment.mView.setClickable(true);
                    }
                    fragment.frgHandler.removeMessages(0);
                }
                break;
            default:
                Logger.log("BaseFragment frgHandler msg unknown", 0);
                break;
        }
    }
}
