package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/** Stand-in for JMessage's MessageEvent: a message received while its recipient is logged in. */
public class MessageEvent {
    private final Message message;

    /** Stand-in plumbing, not SDK API: made by JMessageClient. */
    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
