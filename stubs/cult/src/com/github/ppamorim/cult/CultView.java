/*
 * Stand-in for com.github.ppamorim.cult.CultView, which no registry here serves: a small view of
 * this project's own with only what the app calls. It holds an inner toolbar above the content
 * declared inside it in a layout, and an outer toolbar with its content that slide in over them
 * on showSlide and go on hideSlide.
 */
package com.github.ppamorim.cult;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CultView extends FrameLayout {

    private final Toolbar innerToolbar;
    private final LinearLayout inner;
    private final LinearLayout outer;

    public CultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerToolbar = new Toolbar(context);
        inner = column(context);
        inner.addView(innerToolbar);
        outer = column(context);
        outer.setVisibility(View.GONE);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** Moves the children of the layout under the inner toolbar, and puts the outer layer on top. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            inner.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(inner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(outer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Toolbar getInnerToolbar() {
        return innerToolbar;
    }

    public void setOutToolbarLayout(View toolbar) {
        outer.addView(toolbar, 0);
    }

    public void setOutContentLayout(int layout) {
        LayoutInflater.from(getContext()).inflate(layout, outer, true);
    }

    /** Slides the outer toolbar and its content in from the top. */
    public void showSlide() {
        outer.setVisibility(View.VISIBLE);
        outer.setTranslationY(-getHeight());
        outer.animate().translationY(0).setDuration(300).start();
    }

    /** Takes the outer toolbar and its content away again. */
    public void hideSlide() {
        outer.setVisibility(View.GONE);
    }
}
