/*
 * Plain stand-in for AVOSCloud's error (an outside sign-in service, not rebuilt): a message and a
 * code, thrown or handed to callbacks by the AVOSCloud stand-in.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
