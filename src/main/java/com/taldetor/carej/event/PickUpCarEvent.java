/*
 * Immutable carrier for the text sent with a pick-up success event; there is no setter.
 */
package com.taldetor.carej.event;

/**
 * EventBus 事件: 接车成功
 */
public class PickUpCarEvent {
    private String message;

    public PickUpCarEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
