package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for RatingBar (com.hedgehog.ratingbar): five stars, filled up to the rating set with
// setStar (fractions fill part of a star).
public class RatingBar extends View {

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int size;
    private final int gap;
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes in attrs only reach View, so this stub always shows five stars of a fixed 16
     * dp size drawn as paths, unlike the library, which reads star count, size and star images
     * from its own styled attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = (int) (16 * density);
        gap = (int) (4 * density);
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2f : size / 5f;
            float x = size / 2f + (float) (r * Math.cos(angle));
            float y = size / 2f + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(COUNT * size + (COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (size + gap), getPaddingTop());
            paint.setColor(0xffdddddd);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(0xffffb400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }
}
