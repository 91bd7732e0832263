package com.taoxu.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

// Stand-in for StickyScrollView (com.taoxu.library): a ScrollView that keeps a descendant tagged
// android:tag="sticky" drawn at its top once scrolled past it (the next sticky one pushes it up);
// taps on the stuck copy reach the real view. Scroll changes go to the listener.
public class StickyScrollView extends ScrollView {

    private final List<View> stickies = new ArrayList<>();
    private OnScrollChangedListener listener;
    private View stuck;
    private int stuckOffset;
    private int touchShift;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    // Redraws the stuck view after its look changed.
    public void notifyStickyAttributeChanged() {
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickies.clear();
        if (getChildCount() > 0) {
            collect(getChildAt(0));
        }
        updateStuck();
    }

    private void collect(View view) {
        if (view.getTag() instanceof String && ((String) view.getTag()).contains("sticky")) {
            stickies.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // Top of the view within the scrolled content.
    private int topOf(View view) {
        int top = 0;
        while (view != this && view.getParent() instanceof View) {
            top += view.getTop();
            view = (View) view.getParent();
        }
        return top;
    }

    private int leftOf(View view) {
        int left = 0;
        while (view != this && view.getParent() instanceof View) {
            left += view.getLeft();
            view = (View) view.getParent();
        }
        return left;
    }

    private void updateStuck() {
        stuck = null;
        View next = null;
        for (View view : stickies) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (topOf(view) <= getScrollY()) {
                if (stuck == null || topOf(view) > topOf(stuck)) {
                    stuck = view;
                }
            } else if (next == null || topOf(view) < topOf(next)) {
                next = view;
            }
        }
        stuckOffset = stuck != null && next != null ? Math.min(0, topOf(next) - getScrollY() - stuck.getHeight()) : 0;
        invalidate();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStuck();
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stuck != null) {
            canvas.save();
            canvas.translate(leftOf(stuck), getScrollY() + stuckOffset);
            canvas.clipRect(0, 0, stuck.getWidth(), stuck.getHeight());
            stuck.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchShift = stuck != null && ev.getY() < stuck.getHeight() + stuckOffset
                    ? topOf(stuck) - getScrollY() - stuckOffset : 0;
        }
        // A gesture that starts on the stuck copy is moved onto the real view.
        ev.offsetLocation(0, touchShift);
        boolean handled = super.dispatchTouchEvent(ev);
        ev.offsetLocation(0, -touchShift);
        return handled;
    }

    public interface OnScrollChangedListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
