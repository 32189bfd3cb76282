/*
 * Shows the users passed by init as a serialized list, one row each in a vertical RecyclerView;
 * tapping a row opens DetailActivity for that user. The toolbar has a white-tinted up arrow that
 * finishes the screen.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.adapters.RecyclerListAdapter;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * The users found in a category; a tap opens that user's detail.
 */
public class ListActivity extends BaseActivity {

    private static final String USERS = "USERS";

    /**
     * ArrayList, not List, because putExtra takes a Serializable and List is not one.
     */
    public static Intent init(Context context, ArrayList<UserEntity> users) {
        return new Intent(context, ListActivity.class).putExtra(USERS, users);
    }

    @Override
    protected int getView() {
        return R.layout.activity_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);

        // The unchecked cast is why onCreate suppresses the warning; without the extra, the
        // adapter gets null.
        RecyclerListAdapter adapter = new RecyclerListAdapter((ArrayList<UserEntity>) getIntent().getSerializableExtra(USERS));
        adapter.setListener(user -> startActivity(DetailActivity.init(this, user)));
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        // A RecyclerView lays out nothing until it has a layout manager.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
