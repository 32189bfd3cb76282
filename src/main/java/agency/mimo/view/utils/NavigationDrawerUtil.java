package agency.mimo.view.utils;

import agency.mimo.R;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class NavigationDrawerUtil {

    /**
     * Ties the drawer to the action bar's home button (or to the toolbar given) and returns the
     * toggle.
     */
    public static ActionBarDrawerToggle configNavigationDrawer(AppCompatActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        ActionBarDrawerToggle toggle = toolbar == null
                ? new ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close)
                : new ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        return toggle;
    }
}
