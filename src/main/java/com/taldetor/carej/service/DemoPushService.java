/*
 * Subclasses the push SDK's PushService without adding or overriding anything.
 */
package com.taldetor.carej.service;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
