/*
 * IOException subtype for server errors whose message is shown directly. It carries a public
 * response code that starts at 0, and no constructor sets it.
 */
package com.garroren.sdk.http;

import java.io.IOException;

/**
 * 服务器错误，直接提示
 */

public class ErrorTipException extends IOException {

    public int mResposeCode = 0;

    public ErrorTipException() {
        super();
    }

    public ErrorTipException(String detailMessage) {
        super(detailMessage);
    }

    public ErrorTipException(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorTipException(Throwable cause) {
        super(cause);
    }
}
