package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Stand-in for the background library's BLConstraintLayout (stubs/, see README): inflated from layouts, it behaves as a ConstraintLayout. */
public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) { super(context); }
    public BLConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public BLConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
