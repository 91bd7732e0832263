package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Stand-in for Android-PickerView's TimePickerView: year / month / day / hour / minute / second
// wheels (those the type flags show), kept inside the range; 确定 hands the date to the listener.
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, Calendar date, Calendar start, Calendar end, boolean outSideCancelable,
                          boolean isDialog, ViewGroup decorView, int dividerColor, int contentTextSize, int titleSize) {
        super(context, "", titleSize, outSideCancelable, isDialog, decorView, dividerColor, 0xff2a2a2a, contentTextSize);
        this.listener = listener;
        this.changeListener = changeListener;
        this.start = start != null ? start : calendar(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? end : calendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = clamp(date != null ? (Calendar) date.clone() : Calendar.getInstance());
        int firstYear = this.start.get(Calendar.YEAR);
        wheels[0] = addWheel(numbers(firstYear, this.end.get(Calendar.YEAR), "年"), initial.get(Calendar.YEAR) - firstYear, type[0]);
        wheels[1] = addWheel(numbers(1, 12, "月"), initial.get(Calendar.MONTH), type[1]);
        wheels[2] = addWheel(numbers(1, initial.getActualMaximum(Calendar.DAY_OF_MONTH), "日"),
                initial.get(Calendar.DAY_OF_MONTH) - 1, type[2]);
        wheels[3] = addWheel(numbers(0, 23, "时"), initial.get(Calendar.HOUR_OF_DAY), type[3]);
        wheels[4] = addWheel(numbers(0, 59, "分"), initial.get(Calendar.MINUTE), type[4]);
        wheels[5] = addWheel(numbers(0, 59, "秒"), initial.get(Calendar.SECOND), type[5]);
    }

    private WheelView addWheel(List<String> items, int index, boolean shown) {
        WheelView wheel = addWheel();
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(index);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                onWheelChanged();
            }
        });
        return wheel;
    }

    private void onWheelChanged() {
        // The day wheel follows the length of the chosen month.
        int days = calendar(start.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1, 0, 0, 0)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "日")));
        wheels[2].setCurrentItem(day);
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(getTime().getTime());
        }
    }

    private Calendar getTime() {
        return clamp(calendar(start.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem() + 1, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem()));
    }

    /**
     * The wheels here list every month and day, so a date beyond either bound is snapped to that
     * bound when read. The library's wheels offer only values inside the range.
     */
    private Calendar clamp(Calendar time) {
        if (time.before(start)) {
            return (Calendar) start.clone();
        }
        return time.after(end) ? (Calendar) end.clone() : time;
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        return items;
    }

    @Override
    void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(getTime().getTime(), clickView);
        }
    }
}
