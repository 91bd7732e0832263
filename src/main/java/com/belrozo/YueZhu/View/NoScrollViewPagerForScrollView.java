/*
 * A ViewPager that ignores all touch input, so pages change only through code, and that sizes its
 * own height to the content of the page currently shown.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPagerForScrollView extends ViewPager {
    public NoScrollViewPagerForScrollView(Context context) {
        super(context);
    }

    public NoScrollViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false here and in onTouchEvent means the pager never claims or handles a touch, so
     * swipes pass on to its children or its parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * The adapter must be set and must return a Fragment from instantiateItem, or this throws. If
     * the fragment's view is not created yet, the height becomes 0; a page whose content measures
     * 1200 px gives the pager an exact height of 1200 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取当前显示的fragment的界面
        int measuredHeight = 0; //当前页面高度
//同时获取当前显示的page
        int pageIndex = this.getCurrentItem();
//当前显示的fragment就是使用getAdapter().instantiateItem
        Fragment childAt = (Fragment) getAdapter().instantiateItem(this, pageIndex);
        View view = childAt.getView();//获取fragment根布局
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));//测量当前布局，高度不受限制
            measuredHeight = view.getMeasuredHeight();
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);//更新高度测量参数

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
