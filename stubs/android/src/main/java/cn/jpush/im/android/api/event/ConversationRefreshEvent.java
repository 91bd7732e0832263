package cn.jpush.im.android.api.event;

/**
 * Stand-in for JMessage's ConversationRefreshEvent, sent when roaming history arrives from the
 * server. The in-process service shares one store between all logins, so there is nothing to
 * fetch and it never sends one.
 */
public class ConversationRefreshEvent {
}
