package io.rong.imlib;

import android.os.IInterface;

/**
 * Binder interface of a general engine callback (IHandler.registerCallback). The code makes no calls on it yet.
 */
public interface ICallback extends IInterface {
}
