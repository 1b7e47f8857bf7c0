package io.rong.imlib;

import android.os.IInterface;

/**
 * Binder interface of the callback of a media download (IHandler.setConversationOption). The code makes no calls on it yet.
 */
public interface DownloadMediaCallback extends IInterface {
}
