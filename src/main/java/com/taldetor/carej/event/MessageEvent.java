/*
 * Immutable carrier for one pushed message text, posted through EventBus; there is no setter.
 */
package com.taldetor.carej.event;

/**
 * EventBus 事件: 推送来的新消息
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
