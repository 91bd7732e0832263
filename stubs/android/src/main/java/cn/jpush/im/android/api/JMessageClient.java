package cn.jpush.im.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for JMessage's JMessageClient (no registry here serves the SDK, nor its cloud): a small
 * IM service kept in the process, reset by init().
 * <ul>
 * <li>A user is made by its first login, with that password; later logins must give the same one.
 * One user is logged in at a time.</li>
 * <li>Sending (on the main thread) stores the message in the sender's and the recipient's
 * conversations, media files copied into the service's store under the app's files dir, and answers
 * the message's callback: 0, or non-zero when logged out or the recipient is no user.</li>
 * <li>If the recipient is the one logged in, the registered receivers get a MessageEvent; else
 * they get an OfflineMessageEvent per conversation at the recipient's next login. Receivers'
 * public onEventMainThread(event) methods are called on the main thread, onEvent(event) on a
 * background thread.</li>
 * <li>A received message counts as unread unless its conversation is the one entered or it goes to
 * registered receivers as a MessageEvent: those count it themselves, as the app's message list does.</li>
 * </ul>
 * {@link #sendFrom} is another user's device sending, for tests.
 */
public class JMessageClient {
    private static final String TAG = "JMessageClient";
    private static final int INVALID_PARAMETERS = 871301;
    private static final int NOT_LOGGED_IN = 871300;
    private static final int INVALID_PASSWORD = 801004;
    private static final int USER_NOT_EXIST = 898002;
    private static final int UPLOAD_FAILED = 871311;

    private static final Map<String, String> passwords = new HashMap<>();
    /** Owner -> other user -> conversation. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Owner -> messages received while logged out, by conversation. */
    private static final Map<String, Map<Conversation, List<Message>>> offline = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static ExecutorService background;
    private static File storeDir = new File(System.getProperty("java.io.tmpdir"), "jmessage");
    private static String me;
    private static String entered;

    public static synchronized void init(Context context, boolean msgRoaming) {
        storeDir = new File(context.getFilesDir(), "jmessage");
        passwords.clear();
        conversations.clear();
        offline.clear();
        receivers.clear();
        me = null;
        entered = null;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void login(final String userName, final String password, final BasicCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                Map<Conversation, List<Message>> missed = null;
                synchronized (JMessageClient.class) {
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                        code = INVALID_PARAMETERS;
                    } else if (passwords.containsKey(userName) && !passwords.get(userName).equals(password)) {
                        code = INVALID_PASSWORD;
                    } else {
                        passwords.put(userName, password);
                        me = userName;
                        entered = null;
                        missed = offline.remove(userName);
                    }
                }
                if (callback != null) {
                    callback.gotResult(code, describe(code));
                }
                if (missed != null) {
                    for (Map.Entry<Conversation, List<Message>> entry : missed.entrySet()) {
                        dispatch(new OfflineMessageEvent(entry.getKey(), entry.getValue()));
                    }
                }
            }
        });
    }

    public static synchronized void logout() {
        me = null;
        entered = null;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** The logged-in user's conversations, latest message first; null when logged out. */
    public static synchronized List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(conversationsOf(me).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    /** The logged-in user's conversation with userName; null if there is none. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return singleConversation(userName, false);
    }

    /** Stand-in plumbing, not SDK API: the logged-in user's conversation with userName. */
    public static synchronized Conversation singleConversation(String userName, boolean create) {
        if (me == null || userName == null) {
            return null;
        }
        return conversation(me, userName, create);
    }

    public static synchronized void enterSingleConversation(String userName, String appKey) {
        entered = userName;
    }

    public static synchronized void exitConversation() {
        entered = null;
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        return create(userName, new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, String appKey, File image)
            throws FileNotFoundException {
        return create(userName, new ImageContent(image));
    }

    public static Message createSingleVideoMessage(String userName, String appKey, Bitmap thumb, String thumbFormat,
                                                   File video, String name, int duration) throws IOException {
        return create(userName, new VideoContent(thumb, thumbFormat, video, name, duration));
    }

    public static Message createSingleVoiceMessage(String userName, String appKey, File voice, int duration)
            throws FileNotFoundException {
        return create(userName, new VoiceContent(voice, duration));
    }

    /** Sends on the main thread; the message's callback gets the result. */
    public static void sendMessage(final Message message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                relay(message, true);
            }
        });
    }

    /**
     * Stand-in hook for tests, not SDK API: the device of user {@code from} (made by an earlier
     * login) sends {@code content} to {@code target}; the service relays it as it relays
     * sendMessage, on the main thread. The callback may be null.
     */
    public static Message sendFrom(String from, String target, MessageContent content, BasicCallback callback) {
        final Message message = new Message(new UserInfo(from), new UserInfo(target), MessageDirect.send, content,
                System.currentTimeMillis());
        message.setOnSendCompleteCallback(callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                relay(message, false);
            }
        });
        return message;
    }

    private static synchronized Message create(String userName, MessageContent content) {
        return new Message(me == null ? null : new UserInfo(me), new UserInfo(userName), MessageDirect.send, content,
                System.currentTimeMillis());
    }

    private static void relay(Message message, boolean fromThisDevice) {
        int code = 0;
        String desc = null;
        Message received = null;
        boolean online = false;
        synchronized (JMessageClient.class) {
            String from = message.getFromUser() == null ? null : message.getFromUser().getUserName();
            String target = ((UserInfo) message.getTargetInfo()).getUserName();
            if (from == null || (fromThisDevice && !from.equals(me))) {
                code = NOT_LOGGED_IN;
            } else if (!passwords.containsKey(from) || target == null || !passwords.containsKey(target)) {
                code = USER_NOT_EXIST;
            } else {
                try {
                    received = new Message(message.getFromUser(), new UserInfo(target), MessageDirect.receive,
                            message.getContent().deliver(new File(storeDir, "store")), message.getCreateTime());
                    conversation(from, target, true).addMessage(message, false);
                    Conversation theirs = conversation(target, from, true);
                    online = target.equals(me);
                    theirs.addMessage(received, !(online && (from.equals(entered) || !receivers.isEmpty())));
                    if (!online) {
                        Map<Conversation, List<Message>> missed = offline.get(target);
                        if (missed == null) {
                            missed = new LinkedHashMap<>();
                            offline.put(target, missed);
                        }
                        if (!missed.containsKey(theirs)) {
                            missed.put(theirs, new ArrayList<Message>());
                        }
                        missed.get(theirs).add(received);
                    }
                } catch (IOException e) {
                    code = UPLOAD_FAILED;
                    desc = "upload file failed: " + e.getMessage();
                    received = null;
                }
            }
        }
        if (message.getOnSendCompleteCallback() != null) {
            message.getOnSendCompleteCallback().gotResult(code, desc != null ? desc : describe(code));
        }
        if (received != null && online) {
            dispatch(new MessageEvent(received));
        }
    }

    private static Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    private static Conversation conversation(String owner, String other, boolean create) {
        Map<String, Conversation> map = conversationsOf(owner);
        Conversation conversation = map.get(other);
        if (conversation == null && create) {
            conversation = new Conversation(new UserInfo(other));
            map.put(other, conversation);
        }
        return conversation;
    }

    private static String describe(int code) {
        switch (code) {
            case 0:
                return "Success";
            case INVALID_PARAMETERS:
                return "Invalid parameters";
            case NOT_LOGGED_IN:
                return "Not logged in";
            case INVALID_PASSWORD:
                return "Invalid password";
            case USER_NOT_EXIST:
                return "User not exist";
            default:
                return "Error " + code;
        }
    }

    /** Calls each receiver's public onEventMainThread/onEvent method that takes this event. */
    private static void dispatch(final Object event) {
        List<Object> targets;
        synchronized (JMessageClient.class) {
            targets = new ArrayList<>(receivers);
        }
        for (final Object receiver : targets) {
            for (final Method method : receiver.getClass().getMethods()) {
                if (method.getParameterTypes().length != 1 || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(receiver, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            Log.e(TAG, "Could not dispatch event " + event.getClass().getSimpleName()
                                    + " to " + receiver.getClass().getName(), e instanceof InvocationTargetException ? e.getCause() : e);
                        }
                    }
                };
                if (method.getName().equals("onEventMainThread")) {
                    new Handler(Looper.getMainLooper()).post(call);
                } else if (method.getName().equals("onEvent")) {
                    synchronized (JMessageClient.class) {
                        if (background == null) {
                            background = Executors.newSingleThreadExecutor(new ThreadFactory() {
                                @Override
                                public Thread newThread(Runnable runnable) {
                                    Thread thread = new Thread(runnable, "JMessage-events");
                                    thread.setDaemon(true);
                                    return thread;
                                }
                            });
                        }
                    }
                    background.execute(call);
                }
            }
        }
    }
}
