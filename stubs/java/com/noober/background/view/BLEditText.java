package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the background library's BLEditText (stubs/, see README): inflated from layouts, it behaves as an EditText. */
public class BLEditText extends EditText {
    public BLEditText(Context context) { super(context); }
    public BLEditText(Context context, AttributeSet attrs) { super(context, attrs); }
    public BLEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
