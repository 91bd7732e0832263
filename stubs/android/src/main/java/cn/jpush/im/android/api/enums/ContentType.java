package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's ContentType. */
public enum ContentType {
    text, image, voice, video, custom
}
