/*
 * Binds ChatingAvtivity's seven view fields and click handling to views found in a source
 * hierarchy, and later clears them again. The constructor looks up each required view by id and
 * casts it into its field. It gives each of seven clickable views a DebouncingOnClickListener that
 * forwards to onViewClicked, and keeps those views in fields. unbind uses the kept views to remove
 * the listeners and nulls every field. It can succeed only once per instance.
 */
package com.belrozo.YueZhu.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.mrlong.audiorecord.recorder.AudioRecordButton;

import com.green.hand.library.widget.EmojiBoard;
import com.belrozo.YueZhu.R;

public class ChatingAvtivity_ViewBinding implements Unbinder {
  /**
   * target is nulled by unbind, and a null target marks that unbind has already run.
   */
  private ChatingAvtivity target;

  /**
   * Each of these seven fields keeps one clicked view only so that unbind can remove its listener.
   */
  private View view7f0903bd;

  private View view7f0903a7;

  private View view7f0900cb;

  private View view7f0902cf;

  private View view7f090492;

  private View view7f090499;

  private View view7f090142;

  @UiThread
  public ChatingAvtivity_ViewBinding(ChatingAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatingAvtivity_ViewBinding(final ChatingAvtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field or method
    // in that error.
    target.show_bottom_layout = Utils.findRequiredViewAsType(source, R.id.show_bottom_layout, "field 'show_bottom_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_bottom, "field 'show_bottom' and method 'onViewClicked'");
    target.show_bottom = Utils.castView(view, R.id.show_bottom, "field 'show_bottom'", ImageView.class);
    // view7f0903bd holds show_bottom, so unbind can remove its listener.
    view7f0903bd = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voice_press_layoyt = Utils.findRequiredViewAsType(source, R.id.voice_press_layoyt, "field 'voice_press_layoyt'", AudioRecordButton.class);
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emojiboard = Utils.findRequiredViewAsType(source, R.id.emojiboard, "field 'emojiboard'", EmojiBoard.class);
    // chat_shoucang, pic_layout, video_layout, voice and emotion only feed onViewClicked and have
    // no field in the activity.
    view = Utils.findRequiredView(source, R.id.chat_shoucang, "method 'onViewClicked'");
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_layout, "method 'onViewClicked'");
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'onViewClicked'");
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "method 'onViewClicked'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emotion, "method 'onViewClicked'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatingAvtivity target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer refers to the views.
    target.show_bottom_layout = null;
    target.show_bottom = null;
    target.voice_press_layoyt = null;
    target.recy_recommend_house = null;
    target.input = null;
    target.send = null;
    target.emojiboard = null;

    // Listeners are removed so the views no longer refer to the activity.
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
