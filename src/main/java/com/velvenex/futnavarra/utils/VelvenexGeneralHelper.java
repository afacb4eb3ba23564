package com.velvenex.futnavarra.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.velvenex.futnavarra.Application;

/**
 * Resource and screen helpers that work the same on every API level.
 */
public class VelvenexGeneralHelper {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int res) {
        return ContextCompat.getDrawable(context, res);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the string from the application, so no Context is needed.
     */
    public static String getString(int res) {
        return Application.getInstance().getString(res);
    }
}
