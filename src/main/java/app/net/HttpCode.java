/*
 * Named int status codes: standard HTTP values, 0 as a default, and 601 and 701, which lie outside
 * the standard HTTP range. They are compile-time constants inlined into callers, so changing one
 * requires recompiling the code that uses it.
 */
package app.net;

public class HttpCode {

    public static final int CODE_DEFAULT = 0;
    public static final int CODE_CUSTOM_601 = 601;
    public static final int CODE_CUSTOM_701 = 701;
    public static final int CODE_NOT_IMPLEMENTED = 501;
    public static final int CODE_OK = 200;
    public static final int CODE_CREATED = 201;
    public static final int CODE_ACCEPTED = 202;
    public static final int CODE_MULTI_STATUS = 207;
    public static final int CODE_ALREADY_REPORTED = 208;
    public static final int CODE_MOVED_PERMANENTLY = 301;
    public static final int CODE_FOUND = 302;
    public static final int CODE_SEE_OTHER = 303;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_PAYMENT_REQUIRED = 402;
    public static final int CODE_FORBIDDEN = 403;
}
