package io.rong.imlib;

import android.os.IInterface;

/**
 * Binder interface of the listener for received messages (IHandler.registerStateListener). The code makes no calls on it yet.
 */
public interface OnReceiveMessageListener extends IInterface {
}
