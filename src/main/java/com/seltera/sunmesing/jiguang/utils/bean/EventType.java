package com.seltera.sunmesing.jiguang.utils.bean;

/** Kinds of chat Event posted on EventBus. */
public enum EventType {
    /** The text left in a chat's input when it was closed. */
    draft
}
