/*
 * Detail screen for one serialized user passed under ENTITY. onCreate titles the toolbar with the
 * full name, adds an up arrow and tints the toolbar white, then fills a pager with a photos tab
 * and an info tab and links the tab strip to it. The contact button forwards the same user to
 * ContactPersonActivity.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.contact.ContactPersonActivity;
import agency.mimo.presentation.fragments.DetailInfoFragment;
import agency.mimo.presentation.fragments.DetailPhotosFragment;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import horses.commons.helpers.SimplePageAdapter;

/**
 * A user's detail: the tabs of their photos and their info, and the way to contact them.
 */
public class DetailActivity extends BaseActivity {

    private static final String ENTITY = "ENTITY";

    private UserEntity userEntity;

    public static Intent init(Context context, UserEntity entity) {
        return new Intent(context, DetailActivity.class).putExtra(ENTITY, entity);
    }

    @Override
    protected int getView() {
        return R.layout.activity_detail;
    }

    @Override
    protected void onCreate() {
        // Requires the ENTITY extra, because the title line dereferences the user.
        userEntity = (UserEntity) getIntent().getSerializableExtra(ENTITY);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // A null name part shows as the text null, as Java string concatenation does.
            getSupportActionBar().setTitle(userEntity.getFirstName() + " " + userEntity.getLastName());
        }
        // Comes after the up arrow is enabled, so its navigation icon exists to be tinted; the
        // helper skips null icons.
        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        SimplePageAdapter adapter = new SimplePageAdapter(this);
        // Insertion order is tab order: photos at position 0, info at 1.
        adapter.addFragment(DetailPhotosFragment.init(userEntity), getString(R.string.tab_photos));
        adapter.addFragment(DetailInfoFragment.init(userEntity), getString(R.string.tab_info));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Reuses the ENTITY key, so the contact screen must read the user under that name.
        findViewById(R.id.contact).setOnClickListener(v ->
                startActivity(new Intent(this, ContactPersonActivity.class).putExtra(ENTITY, userEntity)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes, going back to whatever started this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
