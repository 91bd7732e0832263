package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for FlowLayout's TagFlowLayout: a FlowLayout of the adapter's tag views; tapping a tag
// toggles its selected state and reports a newly selected tag to the adapter.
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final TagAdapter adapter) {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(lp);
            }
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting reports nothing and there is no max_select limit, unlike the
                    // library, which calls the adapter's unSelected and honors max_select.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        adapter.onSelected(position, v);
                    }
                }
            });
            addView(tag);
        }
    }
}
