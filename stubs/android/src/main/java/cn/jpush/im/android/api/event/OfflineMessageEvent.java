package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.List;

/**
 * Stand-in for JMessage's OfflineMessageEvent: on login, one per conversation that received
 * messages while its owner was logged out.
 */
public class OfflineMessageEvent {
    private final Conversation conversation;
    private final List<Message> offlineMessages;

    /** Stand-in plumbing, not SDK API: made by JMessageClient. */
    public OfflineMessageEvent(Conversation conversation, List<Message> offlineMessages) {
        this.conversation = conversation;
        this.offlineMessages = offlineMessages;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public List<Message> getOfflineMessageList() {
        return offlineMessages;
    }
}
