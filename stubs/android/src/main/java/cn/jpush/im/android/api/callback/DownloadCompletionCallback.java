package cn.jpush.im.android.api.callback;

import java.io.File;

/** Stand-in for JMessage's DownloadCompletionCallback: a response code (0 = success) and the file. */
public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
