package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for JMessage's VideoContent. The thumbnail (if any) is saved as a file in the cache dir;
 * the sender's copy points at the video, the recipient's has the stored thumbnail and no local
 * video until downloadVideoFile fetches the stored one.
 */
public class VideoContent extends MessageContent {
    private final String thumbLocalPath;
    private String videoLocalPath;
    private File stored;

    public VideoContent(Bitmap thumb, String thumbFormat, File video, String name, int duration) throws IOException {
        if (video == null || !video.isFile()) {
            throw new FileNotFoundException(String.valueOf(video));
        }
        this.videoLocalPath = video.getPath();
        if (thumb == null) {
            thumbLocalPath = null;
        } else {
            boolean jpeg = "jpg".equalsIgnoreCase(thumbFormat) || "jpeg".equalsIgnoreCase(thumbFormat);
            File file = File.createTempFile("thumb", jpeg ? ".jpg" : ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                thumb.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            }
            thumbLocalPath = file.getPath();
        }
    }

    private VideoContent(String thumbLocalPath, File stored) {
        this.thumbLocalPath = thumbLocalPath;
        this.stored = stored;
    }

    public String getThumbLocalPath() {
        return thumbLocalPath;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public void downloadVideoFile(Message message, DownloadCompletionCallback callback) {
        download(stored, new Downloaded() {
            @Override
            public void to(File file) {
                videoLocalPath = file.getPath();
            }
        }, callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.video;
    }

    @Override
    public MessageContent deliver(File storeDir) throws IOException {
        stored = copy(new File(videoLocalPath), storeDir);
        String thumb = thumbLocalPath == null ? null : copy(new File(thumbLocalPath), storeDir).getPath();
        return new VideoContent(thumb, stored);
    }
}
