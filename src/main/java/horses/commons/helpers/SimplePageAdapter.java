/*
 * Pager adapter over two parallel lists, fragments and titles; addFragment appends to both, so
 * position i names the same page in each.
 */
package horses.commons.helpers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, each with its tab title.
 */
public class SimplePageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SimplePageAdapter(AppCompatActivity activity) {
        // Binds to the activity's own fragment manager, not a fragment's child manager.
        super(activity.getSupportFragmentManager());
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Returns the stored instance; an out-of-range position throws.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
