package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

// Stand-in for Android-PickerView's OptionsPickerBuilder: collects the options the app sets and
// builds an OptionsPickerView.
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title = "";
    private boolean outSideCancelable = true;
    private int dividerColor = 0xffd5d5d5;
    private int textColorCenter = 0xff2a2a2a;
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title, outSideCancelable, dividerColor, textColorCenter,
                contentTextSize);
    }
}
