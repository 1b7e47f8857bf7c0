/*
 * Binder callback contract that reports a sent message by its long id, or by its id together with
 * an int status.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILongSendMessageCallback extends IInterface {

  void onSent(long messageId) throws RemoteException;

  void onSentStatus(long messageId, int status) throws RemoteException;

}
