/*
 * Plain stand-in for AVOSCloud's phone-code verify callback (an outside sign-in service, not
 * rebuilt): done(null) when the code verified, done(error) otherwise, on the main thread.
 */
package com.avos.avoscloud;

public abstract class AVMobilePhoneVerifyCallback {

    public abstract void done(AVException e);
}
