package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the background library's BLTextView (stubs/, see README): inflated from layouts, it behaves as a TextView. */
public class BLTextView extends TextView {
    public BLTextView(Context context) { super(context); }
    public BLTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
