// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): the library is not served.
// A RecyclerView on a LinearLayoutManager whose items snap to the centre (padding lets the first and
// last item reach it); when a scroll comes to rest, listeners get the centred item's holder and
// adapter position. scrollToPosition jumps without telling them, as the library does.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are laid out by a plain LinearLayoutManager and centred by a LinearSnapHelper, with side
 * padding of half the free space so the first and last items can reach the centre, and
 * transformItems runs after every layout and scroll. Unlike the library, which reports progress
 * through onScroll while items move, listeners here get only onScrollStart when a drag begins and
 * onScrollEnd once an item rests exactly centred.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<ScrollStateChangeListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    // The snap's own speed is kept.
    public void setItemTransitionTimeMillis(int millis) {
    }

    // A fling always slides on to the next snap position here.
    public void setSlideOnFling(boolean slideOnFling) {
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.add(listener);
    }

    public void removeScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
            View child = getChildAt(0);
            int pad = horizontal ? (getWidth() - child.getWidth()) / 2 : (getHeight() - child.getHeight()) / 2;
            if (horizontal && pad != getPaddingLeft()) setPadding(pad, 0, pad, 0);
            if (!horizontal && pad != getPaddingTop()) setPadding(0, pad, 0, pad);
        }
        transformItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        View centre = snapHelper.findSnapView(layoutManager);
        if (centre == null) return;
        ViewHolder holder = getChildViewHolder(centre);
        int position = getChildAdapterPosition(centre);
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, centre);
        if (state == SCROLL_STATE_DRAGGING) {
            for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) listener.onScrollStart(holder, position);
        } else if (state == SCROLL_STATE_IDLE && distance[0] == 0 && distance[1] == 0) {
            for (ScrollStateChangeListener listener : new ArrayList<>(listeners)) listener.onScrollEnd(holder, position);
        }
    }

    private void transformItems() {
        if (transformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        float centre = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float middle = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            transformer.transformItem(child, size == 0 ? 0 : (middle - centre) / size);
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}
