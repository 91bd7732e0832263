package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

// Stand-in for Android-PickerView's WheelView (com.contrarywind): a vertical wheel of items; drag it
// or tap a row, and the item that settles between the dividers is reported to the listener.
public class WheelView extends View {

    private static final int ROWS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private int current;
    private int itemHeight;
    private int dividerColor = 0xffd5d5d5;
    private int textColorCenter = 0xff2a2a2a;
    // Drag distance not yet turned into whole items
    private float scroll;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, count() - 1));
        scroll = 0;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // The index n rows away from the current one, or -1 past either end of a non-cyclic wheel.
    private int indexAt(int n) {
        int count = count();
        int index = current + n;
        if (cyclic && count > 0) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Rows are drawn flat and evenly spaced here, unlike the library's WheelView, which draws the
     * rows shrinking toward the top and bottom so the wheel looks curved.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int n = -ROWS / 2 - 1; n <= ROWS / 2 + 1; n++) {
            int index = indexAt(n);
            if (index < 0) {
                continue;
            }
            float y = centerY + n * itemHeight + scroll;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(center ? textColorCenter : 0xffa8a8a8);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y - baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scroll += event.getY() - lastY;
                lastY = event.getY();
                while (scroll > itemHeight / 2f && indexAt(-1) >= 0) {
                    current = indexAt(-1);
                    scroll -= itemHeight;
                }
                while (scroll < -itemHeight / 2f && indexAt(1) >= 0) {
                    current = indexAt(1);
                    scroll += itemHeight;
                }
                scroll = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scroll));
                invalidate();
                return true;
            // There is no fling in this stub. The library's WheelView keeps a fast swipe turning
            // with inertia before it settles, but here the wheel snaps to the current row as soon
            // as the finger lifts, and the listener hears at once.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getY() - downY) < itemHeight / 4f) {
                    // A tap turns the tapped row to the middle.
                    int row = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (indexAt(row) >= 0) {
                        current = indexAt(row);
                    }
                }
                scroll = 0;
                invalidate();
                if (listener != null && count() > 0) {
                    listener.onItemSelected(current);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
