/*
 * The builder only fills extras that ImageSelectorActivity reads; unlike the library, whose own
 * grid stops the user at the limit while choosing, setMaxSelectCount here only trims surplus picks
 * after the system picker returns.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

// Stand-in for ImageSelector (com.donkingliang.imageselector): the builder starts
// ImageSelectorActivity for a result, which comes back to the caller's onActivityResult with the
// chosen image files' paths as a String list under SELECT_RESULT.
public class ImageSelector {

    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private final Intent intent = new Intent();

        public ImageSelectorBuilder onlyTakePhoto(boolean only) {
            intent.putExtra(ImageSelectorActivity.ONLY_TAKE_PHOTO, only);
            return this;
        }

        public ImageSelectorBuilder useCamera(boolean use) {
            intent.putExtra(ImageSelectorActivity.USE_CAMERA, use);
            return this;
        }

        public ImageSelectorBuilder setCrop(boolean crop) {
            intent.putExtra(ImageSelectorActivity.CROP, crop);
            return this;
        }

        public ImageSelectorBuilder setCropRatio(float ratio) {
            intent.putExtra(ImageSelectorActivity.CROP_RATIO, ratio);
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            intent.putExtra(ImageSelectorActivity.SINGLE, single);
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int count) {
            intent.putExtra(ImageSelectorActivity.MAX_COUNT, count);
            return this;
        }

        // The system picker previews images itself.
        public ImageSelectorBuilder canPreview(boolean preview) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            intent.setClass(activity, ImageSelectorActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
