/*
 * Unchecked, so reply handlers can throw it freely; code and msg stay readable apart from the
 * joined message.
 */
package com.dalretec.modellib.net;

/**
 * A reply whose code is not 0: the code and the server's text.
 */
public class ApiError extends RuntimeException {
    public int code;
    public String msg;

    public ApiError(int code, String msg) {
        // The exception text joins both, e.g. code 3 with "bad token" reads "3: bad token".
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
