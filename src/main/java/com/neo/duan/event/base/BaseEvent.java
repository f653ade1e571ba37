/*
 * Event holding an int code and untyped data; there are no setters, so subclasses fill the
 * protected fields.
 */
package com.neo.duan.event.base;

/**
 * EventBus payload: a code telling what happened and the data that goes with it.
 */
public class BaseEvent {
    protected int code;
    protected Object data;

    public BaseEvent() {
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
