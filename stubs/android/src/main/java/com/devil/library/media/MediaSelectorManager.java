package com.devil.library.media;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.devil.library.media.listener.OnSelectMediaListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

// Stand-in for MediaSelectorManager (com.devil.library.media): opens the system camera (with the
// duration limit) or the system picker for the activity, copies what comes back into the cache and
// hands the files' paths to the listener. The result returns through the activity's result registry.
public class MediaSelectorManager {

    private static MediaSelectorManager instance;
    private static int requests;

    public static MediaSelectorManager getInstance() {
        if (instance == null) {
            instance = new MediaSelectorManager();
        }
        return instance;
    }

    // The library's own thumbnail list used it; the system picker shows its own thumbnails.
    public void initImageLoader(ImageLoader imageLoader) {
    }

    public static DVCameraConfig.Builder getDefaultCameraConfigBuilder() {
        return new DVCameraConfig.Builder();
    }

    public static DVListConfig.Builder getDefaultListConfigBuilder() {
        return new DVListConfig.Builder();
    }

    public static void openCameraWithConfig(ComponentActivity activity, DVCameraConfig config, OnSelectMediaListener listener) {
        boolean video = config.getMediaType() == DVMediaType.VIDEO;
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (config.getMaxDuration() > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.getMaxDuration());
        }
        launch(activity, intent, video ? ".mp4" : ".jpg", listener);
    }

    public static void openSelectMediaWithConfig(ComponentActivity activity, DVListConfig config, OnSelectMediaListener listener) {
        boolean video = config.getMediaType() == DVMediaType.VIDEO;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
        launch(activity, intent, video ? ".mp4" : ".jpg", listener);
    }

    private static void launch(final ComponentActivity activity, Intent intent, final String suffix,
                               final OnSelectMediaListener listener) {
        final List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("dv_media_" + (++requests),
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        launcher.get(0).unregister();
                        Intent data = result.getData();
                        if (result.getResultCode() != ComponentActivity.RESULT_OK || data == null) {
                            return;
                        }
                        List<Uri> uris = new ArrayList<>();
                        ClipData clip = data.getClipData();
                        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                        if (clip == null && data.getData() != null) {
                            uris.add(data.getData());
                        }
                        List<String> paths = new ArrayList<>();
                        for (Uri uri : uris) {
                            String path = copy(activity, uri, suffix);
                            if (path != null) {
                                paths.add(path);
                            }
                        }
                        if (!paths.isEmpty() && listener != null) {
                            listener.onSelectMedia(paths);
                        }
                    }
                }));
        try {
            launcher.get(0).launch(intent);
        } catch (ActivityNotFoundException e) {
            launcher.get(0).unregister();
        }
    }

    private static String copy(Context context, Uri uri, String suffix) {
        File dir = new File(context.getCacheDir(), "media_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + (++requests) + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return in != null ? file.getAbsolutePath() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
