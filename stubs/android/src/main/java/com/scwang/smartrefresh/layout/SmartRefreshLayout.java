package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pulling the content down at
// its top refreshes, pulling it up at its bottom loads more; autoRefresh, finishRefresh,
// finishLoadMore and getState track the state the app reads.
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final TextView footer;
    private ClassicsHeader header;
    // The content: the first child that is neither the header nor the footer
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private ValueAnimator animator;
    // How far the content is moved: > 0 pulled down (header shows), < 0 pulled up (footer shows)
    private int offset;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes in attrs only reach ViewGroup, so srl options set in a layout have no effect
     * in this stub and only the setters change refresh and load-more, unlike the library, which
     * reads its srl attributes.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        footer.setTextColor(0xff666666);
        footer.setText("上拉加载更多");
        addView(footer);
        header = new ClassicsHeader(context);
        addView(header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A ClassicsHeader from the layout replaces the default one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Only a ClassicsHeader is taken as the header in this stub; the library also accepts
            // other RefreshHeader views from the layout, which here are laid out like any other
            // child.
            if (child instanceof ClassicsHeader && child != header) {
                removeView(header);
                header = (ClassicsHeader) child;
                break;
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public RefreshState getState() {
        return state;
    }

    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        // as the library: the refresh and its listener start once the header has moved in, not within this call
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None && enableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, "刷新完成", delayed);
    }

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(int delayed) {
        finish(RefreshState.Loading, "加载完成", delayed);
    }

    private void finish(final RefreshState from, final String text, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == from) {
                    state = RefreshState.None;
                    (from == RefreshState.Refreshing ? header : footer).setText(text);
                    animateTo(0);
                }
            }
        };
        if (delayed > 0) {
            handler.postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        header.setText("正在刷新...");
        animateTo(header.getMeasuredHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        footer.setText("正在加载...");
        animateTo(-footer.getMeasuredHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private int restingOffset() {
        if (state == RefreshState.Refreshing) {
            return header.getMeasuredHeight();
        }
        return state == RefreshState.Loading ? -footer.getMeasuredHeight() : 0;
    }

    private void moveTo(int y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount() && content == null; i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) {
                content = getChildAt(i);
            }
        }
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int heightSpec = child == content
                    ? MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(innerWidth, heightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == content) {
                child.layout(left, top, left + w, top + h);
            } else if (child == footer) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top - h, left + w, top);
            }
        }
        if (dragDirection == 0 && (animator == null || !animator.isRunning())) {
            moveTo(restingOffset());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && (dragDirection != 0 || startDrag(ev))) {
            int y = (int) ((ev.getY() - downY) / 2);
            moveTo(dragDirection > 0 ? Math.max(0, y) : Math.min(0, y));
            if (dragDirection > 0) {
                header.setText(offset >= header.getHeight() ? "释放立即刷新" : "下拉可以刷新");
            } else {
                footer.setText(-offset >= footer.getHeight() ? "释放立即加载" : "上拉加载更多");
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            release();
        }
        return true;
    }

    // Starts a pull once the finger has moved past the touch slop and the content under it can
    // scroll no further that way.
    private boolean startDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0 && state == RefreshState.None
                && content != null) {
            float dy = ev.getY() - downY;
            float x = ev.getX() - content.getLeft();
            float y = ev.getY() - content.getTop() - content.getTranslationY();
            if (dy > touchSlop && enableRefresh && !canScroll(content, -1, x, y)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(content, 1, x, y)) {
                dragDirection = -1;
            }
            if (dragDirection != 0) {
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            release();
        }
        return dragDirection != 0;
    }

    private void release() {
        if (dragDirection == 0) {
            return;
        }
        dragDirection = 0;
        if (offset > 0 && offset >= header.getHeight()) {
            startRefresh();
        } else if (offset < 0 && -offset >= footer.getHeight()) {
            startLoadMore();
        } else {
            animateTo(0);
        }
    }

    // Whether the view under (x, y), or one of its children there, can still scroll in direction.
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
