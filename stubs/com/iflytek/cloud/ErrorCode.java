/*
 * Stand-in for the speech SDK's ErrorCode (com.iflytek.cloud): the result codes its calls return.
 */
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    /** 引擎未初始化或不可用 */
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;
}
