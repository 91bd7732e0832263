package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for JMessage's Message: one message as one user's conversation holds it. The sender's
 * and the recipient's copies are separate messages with their own ids.
 */
public class Message {
    private static final AtomicInteger ids = new AtomicInteger();

    private final int id = ids.incrementAndGet();
    private final UserInfo fromUser;
    private final UserInfo targetInfo;
    private final MessageDirect direct;
    private final MessageContent content;
    private final long createTime;
    private BasicCallback onSendCompleteCallback;

    /** Stand-in plumbing, not SDK API: made by JMessageClient. fromUser is null when no one is logged in. */
    public Message(UserInfo fromUser, UserInfo targetInfo, MessageDirect direct, MessageContent content, long createTime) {
        this.fromUser = fromUser;
        this.targetInfo = targetInfo;
        this.direct = direct;
        this.content = content;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The recipient's UserInfo. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    /** Milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendCompleteCallback = callback;
    }

    /** Stand-in plumbing, not SDK API: read by JMessageClient when the message is sent. */
    public BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", from=" + (fromUser == null ? null : fromUser.getUserName())
                + ", target=" + targetInfo.getUserName() + ", " + direct + ", " + getContentType() + "}";
    }
}
