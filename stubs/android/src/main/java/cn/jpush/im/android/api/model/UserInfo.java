package cn.jpush.im.android.api.model;

/** Stand-in for JMessage's UserInfo: a user of the in-process IM service (see JMessageClient). */
public class UserInfo {
    private final String userName;

    /** Stand-in plumbing, not SDK API: made by JMessageClient. */
    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
