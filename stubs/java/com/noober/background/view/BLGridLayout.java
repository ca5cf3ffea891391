package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

/** Stand-in for the background library's BLGridLayout (stubs/, see README): inflated from layouts, it behaves as a GridLayout. */
public class BLGridLayout extends GridLayout {
    public BLGridLayout(Context context) { super(context); }
    public BLGridLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public BLGridLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
