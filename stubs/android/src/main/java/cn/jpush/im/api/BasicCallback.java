package cn.jpush.im.api;

/** Stand-in for JMessage's BasicCallback: a response code (0 = success) and its description. */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
