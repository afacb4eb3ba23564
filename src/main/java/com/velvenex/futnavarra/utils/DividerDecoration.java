/*
 * RecyclerView decoration that reserves height pixels below every row and paints a rectangle
 * there. The Builder turns resources into pixel and colour values, and build passes them to the
 * private constructor. A value never set stays 0, which means no space or a transparent colour.
 * getItemOffsets makes the room and onDraw fills it, so both must use the same height.
 */
package com.velvenex.futnavarra.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given height and colour under every row, inset by the padding on both sides.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final float padding;
    private final Paint paint;

    private DividerDecoration(int height, float padding, int color) {
        this.height = height;
        this.padding = padding;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so rows are pushed apart by height with nothing added
        // above or beside them.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With 16px of list padding and padding 8, the line starts at x=24 and ends 24px before
        // the right edge.
        float left = parent.getPaddingLeft() + padding;
        float right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts below the child's bottom margin, so it sits in the space added by
            // getItemOffsets rather than over the row.
            float top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private float padding;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes a dimension resource id, not pixels.
         */
        public Builder setHeight(int dimenResId) {
            // Converted once here to whole pixels with getDimensionPixelSize.
            this.height = context.getResources().getDimensionPixelSize(dimenResId);
            return this;
        }

        /**
         * Takes pixels.
         */
        public Builder setPadding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder setColorResource(int colorResId) {
            this.color = VelvenexGeneralHelper.getColor(context, colorResId);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color);
        }
    }
}
