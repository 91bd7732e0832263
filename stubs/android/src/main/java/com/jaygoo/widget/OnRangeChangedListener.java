package com.jaygoo.widget;

// Stand-in for RangeSeekBar's OnRangeChangedListener: the range after each change, and the start and
// end of a drag.
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
