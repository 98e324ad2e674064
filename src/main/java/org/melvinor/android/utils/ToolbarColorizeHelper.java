/*
 * Sets the title colour, then tints each icon that exists. A toolbar with no navigation or
 * overflow icon, or with an empty menu, goes through with nothing to do for those parts.
 */
package org.melvinor.android.utils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

/**
 * Tints a toolbar's title, navigation, overflow and menu icons with one colour; menu icons
 * inflated later need another call.
 */
public class ToolbarColorizeHelper {

    public static void colorizeToolbar(Toolbar toolbar, int color, Activity activity) {
        toolbar.setTitleTextColor(color);
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            // mutate() gives this drawable its own state, so the filter does not tint other uses
            // of the same icon. SRC_ATOP keeps the icon's shape and replaces its colours.
            navigation.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
