package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's ConversationType; the stand-in service has single chats only. */
public enum ConversationType {
    single
}
