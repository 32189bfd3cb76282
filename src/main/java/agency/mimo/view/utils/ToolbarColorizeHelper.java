/*
 * Static tinting for toolbars, meant for use once the toolbar's icons are in place.
 */
package agency.mimo.view.utils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

public class ToolbarColorizeHelper {

    /**
     * Paints the toolbar's title, navigation and overflow icons in the colour given.
     */
    public static void colorizeToolbar(Toolbar toolbar, int colorRes, Activity activity) {
        // Turns the resource id into a colour value; a value that is not a colour id makes this
        // throw.
        int color = ContextCompat.getColor(activity, colorRes);
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        for (Drawable icon : new Drawable[]{toolbar.getNavigationIcon(), toolbar.getOverflowIcon()}) {
            // mutate gives this icon its own state, so drawables that share the resource elsewhere
            // stay untinted.
            if (icon != null) icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
