package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels (each level lists
// the children of the item chosen above it); 确定 hands the three indexes to the listener.
public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<?> options1;
    private List<?> options2;
    private List<?> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, boolean outSideCancelable,
                             int dividerColor, int textColorCenter, int contentTextSize) {
        super(context, title, 18, outSideCancelable, false, null, dividerColor, textColorCenter, contentTextSize);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkSecond();
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                linkThird();
            }
        });
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        linkSecond();
    }

    private void linkSecond() {
        if (options2 != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(childrenOf(options2, wheel1.getCurrentItem())));
            wheel2.setCurrentItem(0);
        }
        linkThird();
    }

    private void linkThird() {
        if (options3 != null) {
            List<?> second = childrenOf(options3, wheel1.getCurrentItem());
            wheel3.setAdapter(new ArrayWheelAdapter<>(childrenOf(second, wheel2.getCurrentItem())));
            wheel3.setCurrentItem(0);
        }
    }

    private static List<?> childrenOf(List<?> lists, int index) {
        if (lists == null || index >= lists.size() || !(lists.get(index) instanceof List)) {
            return Collections.emptyList();
        }
        return (List<?>) lists.get(index);
    }

    @Override
    void onSubmit() {
        // An empty first wheel has nothing to choose.
        if (listener != null && options1 != null && !options1.isEmpty()) {
            // When there are no options, this stub does not call the listener, while the library
            // hands over the three wheel indexes either way.
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
