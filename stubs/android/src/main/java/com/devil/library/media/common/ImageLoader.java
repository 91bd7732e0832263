package com.devil.library.media.common;

import android.content.Context;
import android.widget.ImageView;

// Stand-in for MediaSelector's ImageLoader: how the app loads a thumbnail into an ImageView.
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
