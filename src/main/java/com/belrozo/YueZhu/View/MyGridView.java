package com.belrozo.YueZhu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the height of all its rows instead of scrolling within a limited height.
 */
public class MyGridView extends GridView {

  public MyGridView(Context context) {
    super(context);
  }

  public MyGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

      @Override
      protected void onMeasure ( int widthMeasureSpec, int heightMeasureSpec){
          // AT_MOST with the largest possible size, so the grid measures all its rows at full height
          int spec = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
          // Width is passed through unchanged. Height is capped at 536,870,911, the largest size a
          // MeasureSpec holds.
          super.onMeasure(widthMeasureSpec, spec);
      }
}
