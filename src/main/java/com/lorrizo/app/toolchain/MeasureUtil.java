package com.lorrizo.app.toolchain;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrizo.app.presentation.App;

import java.lang.reflect.InvocationTargetException;

public class MeasureUtil {

    private static final String TAG = MeasureUtil.class.getSimpleName();

    /**
     * Uses system density and truncates. For example 100 px at density 3.0 gives 33 dp.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Truncates. For example 5 dp at density 1.5 gives 7 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A view that has not been laid out yet has width 0, so this gives 0.
     */
    public static int getViewWidthDp(View view) {
        return MeasureUtil.pxToDp(view.getWidth());
    }

    public static int getViewHeightDp(View view) {
        return MeasureUtil.pxToDp(view.getHeight());
    }

    /**
     * DisplayMetrics size, which can be smaller than the getRealSize figure below.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getRealScreenWidth() {
        return getRealScreenSizes().x;
    }

    public static int getRealScreenHeight() {
        return getRealScreenSizes().y;
    }

    /**
     * Stays (0, 0) below API 17 or when no window manager is available.
     */
    public static Point getRealScreenSizes() {
        Point point = new Point();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = getWindowManager();
            if (windowManager != null) windowManager.getDefaultDisplay().getRealSize(point);
        }

        return point;
    }

    public static int getAbsoluteViewX0(View view) {
        return MeasureUtil.getAbsoluteViewPosition(view)[0];
    }


    public static int getAbsoluteViewY0(View view) {
        return MeasureUtil.getAbsoluteViewPosition(view)[1];
    }

    //    The coordinates returned are absolute, and are related to the current display devices.
//    If the screen orientation changes after the pair of coordinates are returned, the coordinates
//            need to be re-measured
    public static int[] getAbsoluteViewPosition(View view) {
        int[] position = new int[2];
        // Fills [x, y] in screen coordinates.
        view.getLocationOnScreen(position);
        return position;
    }

    public static int getStatusBarHeight() {
        Resources resources = getAppContext().getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the dimension was not found.
        if (identifier > 0) return resources.getDimensionPixelSize(identifier);

        // Fallback when the system dimension is missing: 24dp from API 23 on, 25dp below
        int size = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25;
        // Rounds up so a fractional pixel is not lost. For example 25 dp at density 1.5 is 37.5,
        // which gives 38 px.
        return (int) (Math.ceil(size * resources.getDisplayMetrics().density));
    }

    /**
     * The size of the navigation bar, from the difference between the real screen size and the
     * usable app size
     *
     * @return <br/>
     * 1. (0, 0), if there is no difference <br/>
     * 2. (width of the bar, usable height), for a navigation bar on the right side <br/>
     * 3. (usable width, height of the bar), for a navigation bar at the bottom
     */
    public static Point getNavigationBarSize() {
        Point navBarSize = new Point();
        Point appSize = getAppUsableScreenSize();
        Point realSize = getRealScreenSize();

        // The right side is checked first, so only one bar is reported. For example real 1080x2340
        // and usable 1080x2214 give (1080, 126).
        if (appSize.x < realSize.x)
            // Navigation bar on the right side
            navBarSize = new Point(realSize.x - appSize.x, appSize.y);
        else if (appSize.y < realSize.y)
            // Navigation bar at the bottom
            navBarSize = new Point(appSize.x, realSize.y - appSize.y);
        return navBarSize;
    }

    //    The size of the application area in the current device where the app is shown
    public static Point getAppUsableScreenSize() {
        Point appSize = new Point();
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) windowManager.getDefaultDisplay().getSize(appSize);
        return appSize;
    }

    //    The absolute size of the current devices
    public static Point getRealScreenSize() {
        Point realSize = new Point();
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            // API 17 and up uses getRealSize, and 14–16 uses the raw size methods by reflection.
            // Older versions, or a failed reflective call, leave (0, 0).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                display.getRealSize(realSize);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                try {
                    // If these fail, the zeros make getNavigationBarSize find no difference, so it
                    // returns (0, 0).
                    realSize.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    realSize.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
                }
        }
        return realSize;
    }

    /*
    Displayed image size, from the drawable's intrinsic size scaled by the image matrix values
     */

    public static int getImgWidthInImageView(ImageView imgV) {
        // Only the scale entries are read, so translation does not affect the result. The view
        // must have a drawable. For example intrinsic width 400 at scale 0.75 gives 300.
        float[] f = new float[9];
        imgV.getImageMatrix().getValues(f);

        final float scaleX = f[Matrix.MSCALE_X];
        final Drawable d = imgV.getDrawable();
        return Math.round(d.getIntrinsicWidth() * scaleX);

    }

    /**
     * Same as the width version, using the vertical scale.
     */
    public static int getImgHeightInImageView(ImageView imgV) {
        float[] f = new float[9];
        imgV.getImageMatrix().getValues(f);

        final float scaleY = f[Matrix.MSCALE_Y];
        final Drawable d = imgV.getDrawable();
        return Math.round(d.getIntrinsicHeight() * scaleY);
    }

    public static int getSpanCount(RecyclerView recyclerView, int columnWidthDp) {
        int viewWidthDp = MeasureUtil.getViewWidthDp(recyclerView);
        // Rounds to the nearest count and never returns less than 1. For example 360 dp / 150
        // gives 2.4, so 2, and 50 dp / 150 gives 1.
        return Math.max(1, (int) Math.round((double) viewWidthDp / columnWidthDp));
    }


    /*
    For setting columnWidth as measured in the Recycler View itself rather than a hard coded
     value
     */

    public static int getColumnWidthPx(RecyclerView recyclerView, int spanCount) {
        int viewWidthPx = recyclerView.getWidth();
        // Integer division drops leftover pixels, for example 1000 / 3 gives 333. spanCount must
        // be non-zero.
        return viewWidthPx / spanCount;
    }

    private static WindowManager getWindowManager() {
        return (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Every screen measurement here goes through the application context from App.
     */
    private static Context getAppContext() {
        return App.getAppContext();
    }
}
