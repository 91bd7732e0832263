package github.hellocsl.layoutmanager.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager.gallery): a horizontal strip of
// equal-width items with the first one centred; scrolling stops with an item centred, and the item
// transformer is called for every laid-out item with its distance from the centre in item widths.
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The library also defines VERTICAL and lays a vertical strip out for it; this stub has only
     * HORIZONTAL, and its constructor ignores the orientation it is given.
     */
    public static final int HORIZONTAL = 0;
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    // How far the strip has scrolled, in pixels, and the width one item takes
    private int offset;
    private int itemWidth;

    // Only HORIZONTAL is laid out.
    public GalleryLayoutManager(int orientation) {
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // A wrap_content strip takes the height of its items.
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        offset = 0;
        itemWidth = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min((getItemCount() - 1) * itemWidth, offset + dx));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && itemWidth > 0 && recyclerView != null) {
            int snapped = Math.round((float) offset / itemWidth) * itemWidth;
            if (snapped != offset) {
                recyclerView.smoothScrollBy(snapped - offset, 0);
            }
        }
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
            itemWidth = Math.max(1, getDecoratedMeasuredWidth(first) + lp.leftMargin + lp.rightMargin);
            recycler.recycleView(first);
        }
        offset = Math.min(offset, (getItemCount() - 1) * itemWidth);
        float center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < getItemCount(); i++) {
            int left = (int) (center - itemWidth / 2f) + i * itemWidth - offset;
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
            int height = getDecoratedMeasuredHeight(item) + lp.topMargin + lp.bottomMargin;
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(item, left, top, left + itemWidth, top + height);
            if (itemTransformer != null) {
                itemTransformer.transformItem(this, item, (left + itemWidth / 2f - center) / itemWidth);
            }
        }
        // Items scrolled out of view go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    public interface ItemTransformer {

        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
