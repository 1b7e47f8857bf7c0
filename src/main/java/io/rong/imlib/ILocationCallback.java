/*
 * Binder-capable callback contract with five reporting methods: text, an int code, a message UID,
 * latitude and longitude with a thumbnail path, and an int status.
 */
package io.rong.imlib;

import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationCallback extends IInterface {
	void onText(String text) throws RemoteException;

	void onCode(int code) throws RemoteException;

	void onMessage(String messageUId) throws RemoteException;

	void onLocation(double latitude, double longitude, String thumbnailPath)
			throws RemoteException;

	void onStatus(int errInt) throws RemoteException;
}
