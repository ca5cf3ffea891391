/*
 * Converts dp to pixels by display density, with rounding: 10dp at density 2.75 gives 27.5 + 0.5,
 * so 28.
 */
package com.valtelio.dialog.manager;

import android.content.Context;
import android.graphics.Point;

public class ScreenUtil {
    public static Point point = new Point();
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);

    }
}
