package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for JMessage's ImageContent. The sender's copy points at the original file; the
 * recipient's thumbnail is the stored image, its original not yet downloaded.
 */
public class ImageContent extends MessageContent {
    private final String localPath;
    private final String localThumbnailPath;

    public ImageContent(File image) throws FileNotFoundException {
        if (image == null || !image.isFile()) {
            throw new FileNotFoundException(String.valueOf(image));
        }
        localPath = image.getPath();
        localThumbnailPath = image.getPath();
    }

    private ImageContent(String localPath, String localThumbnailPath) {
        this.localPath = localPath;
        this.localThumbnailPath = localThumbnailPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localThumbnailPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    public MessageContent deliver(File storeDir) throws IOException {
        return new ImageContent(null, copy(new File(localPath), storeDir).getPath());
    }
}
