package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's MessageDirect: sent by the owner of the conversation, or received. */
public enum MessageDirect {
    send, receive
}
