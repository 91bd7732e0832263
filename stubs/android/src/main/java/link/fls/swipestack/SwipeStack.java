package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

// Stand-in for SwipeStack (link.fls.swipestack): stacks the adapter's cards from the current position
// (top card last); dragging the top card sideways past a third of the width, or the swipe calls,
// report it to the listener and show the next card, and the listener hears when the stack runs out.
public class SwipeStack extends FrameLayout {

    private static final int STACK_SIZE = 3;
    private final int touchSlop;
    private Adapter adapter;
    private SwipeStackListener listener;
    // The adapter position of the top card
    private int current;
    private float downX;
    private boolean dragging;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildStack();
        }

        @Override
        public void onInvalidated() {
            buildStack();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        current = 0;
        buildStack();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public void resetStack() {
        current = 0;
        buildStack();
    }

    public void swipeTopViewToRight() {
        swipe(true);
    }

    public void swipeTopViewToLeft() {
        swipe(false);
    }

    private void buildStack() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        float step = 8 * getResources().getDisplayMetrics().density;
        for (int i = Math.min(current + STACK_SIZE, adapter.getCount()) - 1; i >= current; i--) {
            View card = adapter.getView(i, null, this);
            int depth = i - current;
            card.setScaleX(1 - 0.05f * depth);
            card.setScaleY(1 - 0.05f * depth);
            card.setTranslationY(step * depth);
            addView(card);
        }
    }

    private View topCard() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * Unlike the library, which animates the swiped card off screen, this stub drops the card at
     * once by rebuilding the stack, and only then tells the listener.
     */
    private void swipe(boolean right) {
        if (topCard() == null) {
            return;
        }
        int position = current;
        current++;
        buildStack();
        if (listener != null) {
            if (right) {
                listener.onViewSwipedToRight(position);
            } else {
                listener.onViewSwipedToLeft(position);
            }
            if (current >= adapter.getCount()) {
                listener.onStackEmpty();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && topCard() != null
                && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                top.setRotation(15 * dx / getWidth());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3f) {
                    swipe(dx > 0);
                } else {
                    top.animate().translationX(0).rotation(0).setDuration(200);
                }
                break;
        }
        return true;
    }

    public interface SwipeStackListener {

        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }
}
