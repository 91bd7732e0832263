/*
 * Places its children left to right in rows and starts a new row when the next child, including
 * its margins, would pass the available width. It also reports each tap on a child as that child's
 * text. onMeasure measures the children, then compute walks them once: it stores each child's
 * rectangle in the child's tag and returns the total size used for wrap_content. onLayout only
 * reads those tagged rectangles, so it depends on a measure pass having run first. compute casts
 * each child's layout params to MarginLayoutParams, and the tap handler casts each child to
 * TextView.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup{
    /**
     * Receives the tapped child's text. It is set through sethOnClickListener and is read on every
     * tap.
     */
    onClickListener onClickListener;
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);//测量子View
        int widthSpaceSize = MeasureSpec.getSize(widthMeasureSpec);//获取宽的尺寸
        int widthSpaceMode = MeasureSpec.getMode(widthMeasureSpec); //获取宽的模式
        int heightSpaceMode = MeasureSpec.getMode(heightMeasureSpec);//获取高的模式
        int heightSpaceSize = MeasureSpec.getSize(heightMeasureSpec);//获取高的尺寸
        //记录如果是wrap_content是设置的宽和高
        int width = 0;
        int height = 0;
        // Right padding is subtracted here, so a row breaks once a child's right edge would pass
        // the width minus paddingRight.
        Map<String,Integer> map = compute(widthSpaceSize-getPaddingRight());

        // In UNSPECIFIED mode neither branch below sets a value, so width or height stays 0. Under
        // AT_MOST with every child on one row, width is the right end of the last child, counting
        // paddingLeft but not paddingRight.
        if (widthSpaceMode == MeasureSpec.EXACTLY) {
            width = widthSpaceSize;
        }else{
            if (widthSpaceMode == MeasureSpec.AT_MOST) {//如果是wrap_content
                width = map.get("allChildWidth");

            }
        }

        if (heightSpaceMode == MeasureSpec.EXACTLY) {//如果是fill_parent或者具体的值
            height = heightSpaceSize;
        }else if (heightSpaceMode == MeasureSpec.AT_MOST){//如果是wrap_content
            height = map.get("allChildHeight");
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {//摆放View

        // Uses the Rect that compute stored in each child's tag during onMeasure.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Rect rect = (Rect) getChildAt(i).getTag();
            view.layout(rect.left,rect.top,rect.right,rect.bottom);
        }
        // Listeners are set again on every layout pass. A tap casts the child to TextView and
        // forwards its text, so that cast and onClickListener must both succeed when a child is
        // tapped.
        for (int j=0;j<getChildCount();j++){
            getChildAt(j).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (TextView) v;
                    String text = textView.getText().toString();
                    onClickListener.click(text);
                }
            });
        }

    }


    /**
     * Works out each child's position and returns a map with two keys, allChildWidth and
     * allChildHeight. Positions start at the left and top padding.
     */
    private Map<String, Integer> compute(int widthSpaceSize) {
        /*记录每一行最大高度*/
        int maxHeightOfAllChild = 0;
       /*是否只有一行，换行后为false*/
        boolean needWrap = true;
         /*每遍历一个子view设一次值*/
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View childAt = getChildAt(i);
           /*获取子View的宽和高*/
            int childAtMeasuredWidth = childAt.getMeasuredWidth();
            int childAtMeasuredHeight = childAt.getMeasuredHeight();
            /*获取子view Margin*/
            MarginLayoutParams childAtLayoutParams = (MarginLayoutParams) childAt.getLayoutParams();
            /*计算子View的宽和高，加上Margin**/
            int childAtWidth = childAtMeasuredWidth + childAtLayoutParams.leftMargin + childAtLayoutParams.rightMargin;
            int childAtHeight = childAtMeasuredHeight + childAtLayoutParams.topMargin + childAtLayoutParams.bottomMargin;
            maxHeightOfAllChild = Math.max(maxHeightOfAllChild, childAtHeight);
           /*获取行最后坐标加上新的子View大于可用宽度就换行**/
            if (left + childAtWidth > widthSpaceSize) {
               /*换行之前，下一行的top就是上一行最大高度maxHeightOfAllChild加上之前记录的top*/
                top = top + maxHeightOfAllChild;
                /*把下一行的left定到为getPaddingLeft,下面计算完后再加childAtWidth*/
                left = getPaddingLeft();
             /*换行之后，先设置下一行的最大值*/
                maxHeightOfAllChild = childAtHeight;

                // After any wrap, the reported width becomes the full available width instead of
                // the end of the last row.
                needWrap = false;
            }
            /*每遍历一个子View加上view的宽度*/
            left = left + childAtWidth;
            // Example: paddingLeft is 10 and a child is 50 wide with 5 margin on each side, so
            // childAtWidth is 60 and left becomes 70. The rect then runs from 70-60+5=15 to
            // 70-5=65, which matches the measured 50.
            childAt.setTag(new Rect(left - childAtWidth + childAtLayoutParams.leftMargin,
                    top + childAtLayoutParams.topMargin,
                    left - childAtLayoutParams.rightMargin,
                    top + childAtHeight - childAtLayoutParams.bottomMargin));
        }
        Map<String, Integer> map = new HashMap<>();
        /*得到总的宽高*/
        if (needWrap) {
            map.put("allChildWidth", left);
        } else {
            map.put("allChildWidth", widthSpaceSize);
        }
        // Height is the top of the last row, plus that row's tallest child, plus bottom padding.
        // With no children this gives paddingTop plus paddingBottom, and the width is paddingLeft.
        map.put("allChildHeight", top + maxHeightOfAllChild+getPaddingBottom());
        return map;
    }

    /**
     * Callback that receives the text of the tapped child.
     */
    public interface onClickListener {
        void click(String str);
    }
    public void sethOnClickListener(onClickListener onClickListener ) {
        this.onClickListener =onClickListener;
    }
}
