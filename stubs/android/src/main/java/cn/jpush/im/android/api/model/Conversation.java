package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JMessage's Conversation: one user's single chat with another, as the in-process IM
 * service (see JMessageClient) keeps it: its messages in order and its unread count.
 */
public class Conversation {
    private final UserInfo targetInfo;
    private final List<Message> messages = new ArrayList<>();
    private final long created = System.currentTimeMillis();
    private int unReadMsgCnt;

    /** Stand-in plumbing, not SDK API: made by JMessageClient. */
    public Conversation(UserInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    /** The logged-in user's single conversation with userName, made if needed; null when logged out. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.singleConversation(userName, true);
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    /** The other user's UserInfo. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    /** The other user's name (users here have no nicknames). */
    public String getTitle() {
        return targetInfo.getUserName();
    }

    /** Users here have no avatars. */
    public File getAvatarFile() {
        return null;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean setUnReadMessageCnt(int count) {
        unReadMsgCnt = count;
        return true;
    }

    /** When the latest message was made, or else the conversation. */
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? created : messages.get(messages.size() - 1).getCreateTime();
    }

    /** Stand-in plumbing, not SDK API: JMessageClient stores a message, counting it unread or not. */
    public synchronized void addMessage(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            unReadMsgCnt++;
        }
    }
}
