package com.belrozo.YueZhu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 会根据当前项自适应大小
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context, AttributeSet attrs){
        super(context, attrs);

    }

    /**
     * The pager takes the height of the current page instead of the tallest page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(getCurrentItem());
        if(child!=null) {
            // The child is measured again with the pager's own specs so its measured height is
            // current before it is used.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    /**
     * Determines the height of this view
     * @param measureSpec A measureSpec packed into an int
     * @param view the base view with already measured height
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY keeps the parent's size. AT_MOST caps the child's height, e.g. child 800 and
        // limit 600 give 600. UNSPECIFIED takes the child's height, and a null child gives 0.
        if(specMode==MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
           result = view==null? 0 : view.getMeasuredHeight();
           if(specMode==MeasureSpec.AT_MOST){
               result = Math.min(result, specSize);
           }
       }
       return  result;
    }

    /**
     * Measures the view with no constraints so it reports the size it wants.
     */
    public void measeureView(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width,height);
         width = view.getMeasuredWidth();
         height = view.getMeasuredHeight();
    }
}
