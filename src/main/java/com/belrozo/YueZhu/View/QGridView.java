/*
 * GridView that measures itself at the full height of all its rows, so a parent scroll container
 * does all the scrolling.
 */
package com.belrozo.YueZhu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView 直接平铺展开 用于ScrollView 数据嵌套
 */
public class QGridView extends GridView {

    public QGridView(Context context) {

        super(context);

    }

    public QGridView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public QGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30 size bits can hold, so
        // with AT_MOST the grid takes as much height as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
