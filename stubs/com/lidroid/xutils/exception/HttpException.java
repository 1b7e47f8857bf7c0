/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the error a request ends
 * with (no answer, or an HTTP error status as its code). Written from this project's callers.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    /** HTTP状态码；未得到应答时为0 */
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause.toString(), cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
