package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the background library's BLImageView (stubs/, see README): inflated from layouts, it behaves as an ImageView. */
public class BLImageView extends ImageView {
    public BLImageView(Context context) { super(context); }
    public BLImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
