package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

// Stand-in for LabelsView (com.donkingliang.labels): shows each label as a boxed text, laid out left
// to right and wrapped into rows.
public class LabelsView extends ViewGroup {

    private final int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Custom XML attributes in attrs are ignored here, unlike LabelsView, which reads its
        // label text colour, background, padding and margins from them. This stub always uses grey
        // text, a thin grey rounded outline and a spacing of 8dp, so space is 16 pixels at density
        // 2.
        space = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setPadding(space, space / 2, space, space / 2);
            view.setTextColor(0xff666666);
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(space / 2f);
            box.setStroke(1, 0xffcccccc);
            view.setBackground(box);
            view.setText(label);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            width = Math.max(width, x - space);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                y += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
