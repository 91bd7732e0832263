/*
 * Binds VideoActivity's player field to the nice_video_player view and clears it again on unbind,
 * which throws if called twice.
 */
package com.belrozo.YueZhu.View;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.belrozo.YueZhu.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // With no explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNiceVideoPlayer = null;
  }
}
