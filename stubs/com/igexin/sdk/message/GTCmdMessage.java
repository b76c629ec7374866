/*
 * Stand-in for the push SDK's command result message (com.igexin.sdk.message).
 */
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    public GTCmdMessage(String appid, String taskId, String messageId, String pkgName, String clientId) {
        super(appid, taskId, messageId, pkgName, clientId);
    }
}
