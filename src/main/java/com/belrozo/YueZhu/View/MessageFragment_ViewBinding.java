// Generated code from Butter Knife. Do not modify!
package com.belrozo.YueZhu.View;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belrozo.YueZhu.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Throws if no RecyclerView with id recy_recommend_house is found under source; the field name
    // is quoted in the message.
    target.recy_recommend_house = Utils.findRequiredViewAsType(source, R.id.recy_recommend_house, "field 'recy_recommend_house'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Nulling target before the field makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the list view so that it is not kept after unbinding.
    target.recy_recommend_house = null;
  }
}
