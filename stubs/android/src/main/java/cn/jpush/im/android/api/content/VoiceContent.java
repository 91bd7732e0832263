package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for JMessage's VoiceContent. The sender's copy points at the recording; the recipient's
 * has no local file until downloadVoiceFile fetches the stored one.
 */
public class VoiceContent extends MessageContent {
    private final int duration;
    private String localPath;
    private File stored;

    public VoiceContent(File voice, int duration) throws FileNotFoundException {
        if (voice == null || !voice.isFile()) {
            throw new FileNotFoundException(String.valueOf(voice));
        }
        this.localPath = voice.getPath();
        this.duration = duration;
    }

    private VoiceContent(int duration, File stored) {
        this.stored = stored;
        this.duration = duration;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * The message argument is ignored in this stub, which copies the file stored by deliver
     * instead of downloading it from the JMessage server.
     */
    public void downloadVoiceFile(Message message, DownloadCompletionCallback callback) {
        download(stored, new Downloaded() {
            @Override
            public void to(File file) {
                localPath = file.getPath();
            }
        }, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }

    @Override
    public MessageContent deliver(File storeDir) throws IOException {
        stored = copy(new File(localPath), storeDir);
        return new VoiceContent(duration, stored);
    }
}
