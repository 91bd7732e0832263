package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

// Part of the Android-PickerView stand-in: the panel shared by the option and time pickers (a
// 取消 / title / 确定 bar over a row of WheelViews), shown in a Dialog or over the activity's content.
abstract class BasePickerView {

    final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout wheels;
    private final ViewGroup decorView;
    private final Dialog dialog;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    View clickView;

    BasePickerView(Context context, String title, int titleSize, boolean outSideCancelable, boolean isDialog,
                   ViewGroup decorView, int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xffffffff);
        contentContainer.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = barText("取消", 16, 0xff057dff);
        TextView titleView = barText(title, titleSize, 0xff000000);
        TextView submit = barText("确定", 16, 0xff057dff);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(context);
        contentContainer.addView(bar);
        contentContainer.addView(wheels);
        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Activity activity = activityOf(context);
        if (!isDialog && decorView == null && activity != null) {
            decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (isDialog || decorView == null) {
            this.decorView = null;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        } else {
            this.decorView = decorView;
            dialog = null;
            rootView.setBackgroundColor(0x60000000);
            rootView.setClickable(true);
            if (outSideCancelable) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
    }

    private TextView barText(String text, int sp, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setDividerColor(dividerColor);
        wheel.setTextColorCenter(textColorCenter);
        wheel.setTextSize(contentTextSize);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    // Hands the wheels' values to the listener when 确定 is tapped.
    abstract void onSubmit();

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This is package-private here, while the library's dismiss() is public. It also removes the
     * panel at once, where the library's non-dialog picker first slides it out and removes it when
     * the animation ends.
     */
    void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            decorView.removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
