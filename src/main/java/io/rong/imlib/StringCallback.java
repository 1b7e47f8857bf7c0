package io.rong.imlib;

import android.os.IInterface;

/**
 * Binder interface of a string observer of the engine (IHandler.requestWithObserver, registerObserver). The code makes no calls on it yet.
 */
public interface StringCallback extends IInterface {
}
