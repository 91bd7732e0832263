package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for JMessage's MessageContent: what a message carries. Media files are copied into the
 * in-process service's store when the message is sent (see JMessageClient); a recipient's copy
 * has no local file until it is downloaded from there.
 */
public abstract class MessageContent {
    /** Response code of a download whose file the service does not hold. */
    static final int FILE_NOT_FOUND = 871501;

    public abstract ContentType getContentType();

    /**
     * Stand-in plumbing, not SDK API: called by JMessageClient when the message is sent. Keeps the
     * media in the service's store dir and returns the content of the recipient's copy.
     */
    public abstract MessageContent deliver(File storeDir) throws IOException;

    static File copy(File from, File dir) throws IOException {
        dir.mkdirs();
        File to = File.createTempFile("msg", "_" + from.getName(), dir);
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    interface Downloaded {
        void to(File file);
    }

    /**
     * Copies the stored file into the store's download dir and reports it on the main thread; the
     * file is null when the service does not hold it.
     */
    static void download(final File stored, final Downloaded downloaded, final DownloadCompletionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (stored == null || !stored.exists()) {
                    callback.onComplete(FILE_NOT_FOUND, "file not found", null);
                    return;
                }
                try {
                    File file = copy(stored, new File(stored.getParentFile().getParentFile(), "download"));
                    downloaded.to(file);
                    callback.onComplete(0, "Success", file);
                } catch (IOException e) {
                    callback.onComplete(FILE_NOT_FOUND, e.getMessage(), null);
                }
            }
        });
    }
}
