/*
 * Unlike the library, which shows its own album grid and a crop screen where the user frames the
 * picture, the system picker used here cannot cap how many images are chosen, so picks past the
 * maximum are dropped from the end of the list, and the crop is cut from the centre without asking
 * the user.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

// Part of the ImageSelector stand-in: a step between the caller and the system, with no view of its
// own. It opens the camera (onlyTakePhoto) or the system image picker (offering the camera beside it
// with useCamera), copies what comes back into the cache, centre-crops it to the ratio when asked,
// and returns the files' paths under ImageSelector.SELECT_RESULT. Needs a manifest entry.
public class ImageSelectorActivity extends Activity {

    public static final String ONLY_TAKE_PHOTO = "onlyTakePhoto";
    public static final String USE_CAMERA = "useCamera";
    public static final String CROP = "crop";
    public static final String CROP_RATIO = "cropRatio";
    public static final String SINGLE = "single";
    public static final String MAX_COUNT = "maxSelectCount";
    private Uri photoUri;
    private int fileCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            return;
        }
        boolean onlyTakePhoto = getIntent().getBooleanExtra(ONLY_TAKE_PHOTO, false);
        Intent camera = null;
        if (onlyTakePhoto || getIntent().getBooleanExtra(USE_CAMERA, false)) {
            camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (RuntimeException e) {
                // Without storage access the camera hands back only a thumbnail.
                photoUri = null;
            }
            if (photoUri != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        Intent request = camera;
        if (!onlyTakePhoto) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(SINGLE, false));
            request = Intent.createChooser(pick, null);
            if (camera != null) {
                request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(request, 1);
        } catch (ActivityNotFoundException e) {
            finishWith(new ArrayList<String>());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        boolean photoTaken = false;
        if (resultCode == RESULT_OK) {
            ClipData clip = data != null ? data.getClipData() : null;
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    add(paths, copy(clip.getItemAt(i).getUri()));
                }
            } else if (data != null && data.getData() != null) {
                add(paths, copy(data.getData()));
            } else if (photoUri != null) {
                photoTaken = true;
                add(paths, copy(photoUri));
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newFile();
                add(paths, save((Bitmap) data.getExtras().get("data"), file) ? file.getAbsolutePath() : null);
            }
        }
        if (photoUri != null && !photoTaken) {
            try {
                getContentResolver().delete(photoUri, null, null);
            } catch (RuntimeException ignored) {
            }
        }
        int max = getIntent().getBooleanExtra(SINGLE, false) ? 1 : getIntent().getIntExtra(MAX_COUNT, 0);
        while (max > 0 && paths.size() > max) {
            paths.remove(paths.size() - 1);
        }
        float ratio = getIntent().getFloatExtra(CROP_RATIO, 1);
        if (getIntent().getBooleanExtra(CROP, false) && ratio > 0) {
            for (String path : paths) {
                crop(path, ratio);
            }
        }
        finishWith(paths);
    }

    private void finishWith(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    private static void add(ArrayList<String> paths, String path) {
        if (path != null) {
            paths.add(path);
        }
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (fileCount++) + ".jpg");
    }

    private String copy(Uri uri) {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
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

    private static boolean save(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    // Cuts the largest centred part with width / height = ratio, scaled down to at most 2048 px.
    private static void crop(String path, float ratio) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > 2048 || options.outHeight / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        int width = Math.max(1, Math.min(bitmap.getWidth(), (int) (bitmap.getHeight() * ratio)));
        int height = Math.max(1, Math.min(bitmap.getHeight(), (int) (bitmap.getWidth() / ratio)));
        save(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height),
                new File(path));
    }
}
