package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

// Stand-in for RangeSeekBar (com.jaygoo.widget): two thumbs on a track from min to max (0 to 100
// until setRange); dragging or setProgress reports both values to the listener. Each thumb shows its
// indicator text, or its value in the decimal format when no text was set.
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final SeekBar left = new SeekBar();
    private final SeekBar right = new SeekBar();
    private float min = 0;
    private float max = 100;
    private float minInterval;
    private DecimalFormat format = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;
    private SeekBar dragged;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes in attrs only reach View, so the range stays 0 to 100 and the look is fixed
     * until the setters run, unlike the library, which reads rsb_ attributes such as rsb_min,
     * rsb_max and rsb_mode from the layout.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        left.value = min;
        right.value = max;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
        invalidate();
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        left.value = clamp(left.value);
        right.value = clamp(right.value);
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        left.value = clamp(Math.min(leftValue, rightValue));
        right.value = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left.value, right.value, false);
        }
    }

    public float getMaxProgress() {
        return max;
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return max > min ? start + width * (value - min) / (max - min) : start;
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return clamp(width > 0 ? min + (x - start) / width * (max - min) : min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius() - 2 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xffd7d7d7);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(0xff39ba9d);
        canvas.drawLine(xOf(left.value), y, xOf(right.value), y, paint);
        for (SeekBar bar : new SeekBar[]{left, right}) {
            float x = xOf(bar.value);
            paint.setColor(0xffffffff);
            canvas.drawCircle(x, y, radius(), paint);
            paint.setColor(0xff39ba9d);
            canvas.drawCircle(x, y, radius() / 2, paint);
            paint.setColor(0xff666666);
            canvas.drawText(bar.indicatorText != null ? bar.indicatorText : format.format(bar.value), x,
                    y - radius() - 6 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float toLeft = Math.abs(x - xOf(left.value));
                float toRight = Math.abs(x - xOf(right.value));
                // Thumbs on the same spot: take the one that can move toward the finger.
                dragged = toLeft < toRight || (toLeft == toRight && (x < xOf(left.value) || right.value >= max))
                        ? left : right;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragged == left);
                }
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return true;
                }
                float value = valueAt(event.getX());
                if (dragged == left) {
                    left.value = Math.max(min, Math.min(value, right.value - minInterval));
                } else {
                    right.value = Math.min(max, Math.max(value, left.value + minInterval));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, left.value, right.value, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && dragged != null) {
                    listener.onStopTrackingTouch(this, dragged == left);
                }
                dragged = null;
                return true;
        }
        return super.onTouchEvent(event);
    }

    // One thumb: its value and the text shown above it.
    public class SeekBar {

        private float value;
        private String indicatorText;

        public void setIndicatorText(String text) {
            indicatorText = text;
            invalidate();
        }
    }
}
