/*
 * Stand-in for the speech SDK's InitListener (com.iflytek.cloud): told the engine's start-up result.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
