package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.green.hand.library.EmojiManager;

import java.util.ArrayList;
import java.util.List;

// Stand-in for EmojiBoard (com.green.hand.library.widget): a hidden grid of EmojiManager's emoji
// plus a delete key; showBoard shows or hides it, and a tap reports the emoji, or "/DEL" for delete.
public class EmojiBoard extends GridView {

    private static final String DELETE = "/DEL";
    private final List<String> codes = new ArrayList<>();

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        codes.addAll(EmojiManager.getEmojis());
        codes.add(DELETE);
        setNumColumns(8);
        setVisibility(GONE);
        setAdapter(new ArrayAdapter<String>(context, 0, codes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                view.setPadding(0, pad, 0, pad);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                view.setText(DELETE.equals(codes.get(position)) ? "⌫" : codes.get(position));
                return view;
            }
        });
    }

    public void showBoard() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setItemClickListener(final OnEmojiItemClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onClick(codes.get(position));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At most 220dp tall; the grid scrolls inside.
        int limit = (int) (220 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? limit
                    : Math.min(limit, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnEmojiItemClickListener {

        void onClick(String code);
    }
}
