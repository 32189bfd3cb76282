/*
 * The app's main screen: it hosts a navigation drawer, a toolbar that slides open a search panel,
 * and five category tiles. onCreate binds the views and then sets up the toolbar and search view,
 * the drawer, the drawer header (filled from the stored session) and the tile listeners. When
 * launched with the MAIN extra it also opens the account screen at once. Tapping a tile shows a
 * blocking progress dialog, asks UserBusiness for users in that category, and then opens a list or
 * shows a notice. Drawer items open the account or settings screens for a result, or log out and
 * finish; onActivityResult reacts to what those screens return.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.utils.DisplayListener;
import agency.mimo.view.SearchView;
import agency.mimo.view.utils.NavigationDrawerUtil;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;
import com.github.ppamorim.cult.CultView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends AppCompatActivity {
    protected @Bind(R.id.nav) NavigationView navigationView;
    protected @Bind(R.id.drawer) DrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;
    protected @Bind(R.id.cult) CultView cultView;
    protected @Bind(R.id.artist) RippleView artistRipple;
    protected @Bind(R.id.model) RippleView modelRipple;
    protected @Bind(R.id.performance) RippleView performanceRipple;
    protected @Bind(R.id.music) RippleView musicRipple;
    protected @Bind(R.id.youtubers) RippleView youtubersRipple;

    protected @BindString(R.string.dialog_yes)
    String yes;
    protected @BindString(R.string.dialog_no)
    String no;
    protected @BindString(R.string.app_name)
    String title;
    protected @BindString(R.string.dialog_search_advanced)
    String titleDialog;
    protected @BindString(R.string.title_tosignin)
    String toSignIn;
    protected @BindString(R.string.title_notyetsignin)
    String notYet;
    protected @BindString(R.string.title_logout)
    String titleLogout;
    protected @BindString(R.string.title_exit)
    String titleExit;

    private SearchView searchView;

    /**
     * SearchView calls this when the search panel should close: it hides the soft keyboard, then
     * collapses the slide panel that the search menu action opened.
     */
    private SearchView.SearchViewCallback searchViewCallback = () -> {
        hideKeyboard();
        cultView.hideSlide();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come first, because every later step in onCreate reads the bound views and
        // strings, which are null until then.
        ButterKnife.bind(this);

        // This step also creates the search view that the search menu action uses later.
        setSupportActionBar();

        setupDrawer();

        updateProfile();

        updateRipples();

        verifyMain();

    }

    private void verifyMain() {
        try {
            // The extra defaults to false, so a normal launch skips this. Any exception raised
            // while building the account intent is only logged, and the main screen stays open.
            // The ACCOUNT request code makes an OK return refresh the drawer header.
            if (getIntent().getBooleanExtra("MAIN", false)) {
                startActivityForResult(AccountActivity.init(MainActivity.this, PersonPreference.getUser()), ACCOUNT);
            }
        } catch (Exception e) {
            Log.e("MAIN", "NOT MAIN");
        }
    }


    private void updateRipples() {
        // All five tiles share one handler, which tells them apart by view id.
        modelRipple.setOnRippleCompleteListener((view) -> onRippleComplete(view));
        artistRipple.setOnRippleCompleteListener((view) -> onRippleComplete(view));
        performanceRipple.setOnRippleCompleteListener((view) -> onRippleComplete(view));
        musicRipple.setOnRippleCompleteListener((view) -> onRippleComplete(view));
        youtubersRipple.setOnRippleCompleteListener((view) -> onRippleComplete(view));
    }

    /**
     * Holds the progress dialog from the latest tile tap, so the next tap can dismiss it before
     * creating a new one and dialogs don't stack.
     */
    private MaterialDialog dialog;

    final void onRippleComplete(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Category code sent to the user search
        int option = 0;
        // The ids map to codes as artist 1, model 2, music 3, performance 4, youtubers 5. An
        // unmatched id leaves the code at 0; for example, tapping the music tile sends 3.
        if (view.getId() == R.id.model) {
            option = 2;
        } else if (view.getId() == R.id.artist) {
            option = 1;
        } else if (view.getId() == R.id.performance) {
            option = 4;
        } else if (view.getId() == R.id.music) {
            option = 3;
        } else if (view.getId() == R.id.youtubers) {
            option = 5;
        }
        // The dialog can't be cancelled by the user, so only the success or failure callback below
        // closes it.
        dialog = new MaterialDialog.Builder(MainActivity.this)
                .title(R.string.dialog_connecting)
                .content(R.string.dialog_wait)
                .progress(true, 0)
                .cancelable(false)
                .widgetColorRes(R.color.primary)
                .show();

        // The first lambda receives the found users and the second runs on failure; each dismisses
        // the progress dialog before showing its own result.
        UserBusiness.findUsersByCategory(option, (userEntities) -> {
            dialog.dismiss();
            // An empty result shows a notice instead of opening an empty list screen.
            if (userEntities.isEmpty()) {
                new MaterialDialog.Builder(MainActivity.this)
                        .title(R.string.dialog_ups)
                        .content(R.string.dialog_ups_list_empty)
                        .positiveText(R.string.dialog_ok)
                        .positiveColorRes(R.color.primary)
                        .buttonRippleColorRes(R.color.primary_light)
                        .show();
            } else {
                startActivity(ListActivity.init(MainActivity.this, userEntities));
            }
        }, () -> {
            dialog.dismiss();
            new MaterialDialog.Builder(MainActivity.this)
                    .title(R.string.dialog_ups)
                    .content(R.string.dialog_ups_error)
                    .positiveText(R.string.dialog_ok)
                    .positiveColorRes(R.color.primary)
                    .buttonRippleColorRes(R.color.primary_light)
                    .show();
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateProfile() {
        // Runs on create and again when the account or sign-in screen returns OK. It switches the
        // drawer menu and header between the signed-in and signed-out layouts, based on the stored
        // session flag.
        ImageLoadingListener mListener = new DisplayListener();
        Menu menuNav = navigationView.getMenu();

        MenuItem account = menuNav.findItem(R.id.nav_account);
        MenuItem inbox = menuNav.findItem(R.id.nav_inbox);
        MenuItem logout = menuNav.findItem(R.id.nav_logout);
        MenuItem setting = menuNav.findItem(R.id.nav_setting);


        View header = navigationView.getHeaderView(0);

        final TextView username = (TextView) header.findViewById(R.id.username);
        final TextView email = (TextView) header.findViewById(R.id.email);
        final CircleImageView imageProfile = (CircleImageView) header.findViewById(R.id.imageProfile);

        if (BasePreference.isSession()) {
            UserEntity entity = PersonPreference.getUser();
            username.setText(entity.getFirstName() + " " + entity.getLastName());
            email.setText(entity.getMail());
            email.setOnClickListener(null);
            account.setVisible(true);
            inbox.setVisible(true);
            setting.setVisible(true);
            logout.setTitle(titleLogout);

            if (entity.getPerson() == null) {
                String uri = "drawable://" + R.drawable.placeholder_profile;
                ImageLoader.getInstance().displayImage(uri, imageProfile, DisplayListener.optionsImage, mListener);
            } else {
                if (entity.getPerson().getPrincipalPhoto() == null) {
                    String uri = "drawable://" + R.drawable.placeholder_profile;
                    ImageLoader.getInstance().displayImage(uri, imageProfile, DisplayListener.optionsImage, mListener);
                } else {
                    // The principal photo's name is used directly as the image URI, with its own
                    // display options.
                    ImageLoader.getInstance().displayImage(entity.getPerson().getPrincipalPhoto().getName(), imageProfile, DisplayListener.optionsImageUnLoad, mListener);
                }
            }
        } else {
            String uri = "drawable://" + R.drawable.placeholder_profile;
            ImageLoader.getInstance().displayImage(uri, imageProfile, DisplayListener.optionsImage, mListener);

            // Signed-out users lose the account, inbox and settings items, and the logout item is
            // retitled as exit.
            account.setVisible(false);
            inbox.setVisible(false);
            setting.setVisible(false);
            logout.setTitle(titleExit);
            username.setText(notYet);
            email.setText(toSignIn);
            // While signed out, the email line becomes a sign-in link. It uses the ACCOUNT request
            // code, so a successful sign-in refreshes this header.
            email.setOnClickListener((v) -> {
                startActivityForResult(new Intent(MainActivity.this, SignInActivity.class), ACCOUNT);
            });
        }
        // The inbox item ends up hidden in both branches, overriding the setVisible(true) above.
        inbox.setVisible(false);
    }

    private void setupDrawer() {
        // The returned toggle is kept so onResume, onConfigurationChanged and the home button can
        // delegate to it.
        drawerToggle = NavigationDrawerUtil.configNavigationDrawer(
                this,
                drawerLayout,
                null);
        setupDrawerContent(navigationView);
    }

    /**
     * Sets the support toolbar
     */
    private void setSupportActionBar() {
        setSupportActionBar(cultView.getInnerToolbar());
        ActionBar actionBar = getSupportActionBar();
        // The title, home button and search view are only set up when the toolbar actually
        // produced an action bar.
        if (null != actionBar) {
            actionBar.setTitle(title);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            searchView = new SearchView();
            cultView.setOutToolbarLayout(searchView.getView(this, searchViewCallback));
            cultView.setOutContentLayout(R.layout.frame_search);
            ToolbarColorizeHelper.colorizeToolbar(cultView.getInnerToolbar(), R.color.black, this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (drawerToggle != null) {
            // Syncing brings the toggle icon back in line with the drawer's open or closed state
            // after the activity resumes.
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                menuItem -> {
                    // Home is re-checked before handling, so the tapped item is never left
                    // highlighted; onActivityResult resets it the same way.
                    navigationView.setCheckedItem(R.id.nav_home);
                    drawerLayout.closeDrawers();
                    switch (menuItem.getItemId()) {
                        case R.id.nav_account:
                            // The account screen opens only when the stored user has a person
                            // record; otherwise the tap just closes the drawer.
                            if (PersonPreference.getUser().getPerson() != null) {
                                startActivityForResult(AccountActivity.init(MainActivity.this, PersonPreference.getUser()), ACCOUNT);
                            }
                            break;
                        case R.id.nav_setting:
                            startActivityForResult(SettingsActivity.init(MainActivity.this, PersonPreference.getUser()), SETTING);
                            break;
                        case R.id.nav_logout:
                            // Logout clears the session flag, the stored Twitter user and the
                            // shared preferences. It then unsubscribes from the "Everyone" push
                            // channel in the background, and only on success resets the
                            // installation's idMimo to 0. For a signed-out user this item is
                            // titled exit but runs the same steps.
                            BasePreference.setSession(false);
                            PersonPreference.setTwitterUser("");
                            BasePreference.deleteSharedPreferences();
                            ParsePush.unsubscribeInBackground("Everyone", (e) -> {
                                if (e == null) {
                                    ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                                    installation.put("idMimo", 0);
                                    installation.saveInBackground();
                                    Log.i("com.parse.push", "successfully unsubscribe to the Everyone channel.");
                                } else {
                                    Log.e("com.parse.push", "failed to subscribe for push", e);
                                }
                            });
                            // finish() does not wait for the unsubscribe callback; that callback
                            // can still run after the screen closes.
                            finish();
                            break;
                        default:
                            break;
                    }
                    // Returning true marks every selection as handled, including unmatched ids.
                    return true;
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here; returning true only lets the options menu show.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /*
       onOptionsItemSelected is called whenever an item in your options menu is selected.
       The default implementation simply returns false to have the normal processing happen
       (calling the item's Runnable or sending a message to its Handler as appropriate).
       You can use this method for any items for which you would like to do processing without
       those other facilities.
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Opens the search panel and raises the keyboard for it; searchViewCallback reverses
            // both.
            case R.id.action_search:
                result = true;
                cultView.showSlide();
                searchView.showKeyboard();
                break;
            case android.R.id.home:
                // The home button toggles the drawer, and reports unhandled when no toggle exists.
                result = null != drawerToggle && drawerToggle.onOptionsItemSelected(item);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void hideKeyboard() {
        // Posting to the UI thread lets this be called from the search callback. The focus check
        // matters because the window token comes from the focused view.
        runOnUiThread(() -> {
            if (null != this.getCurrentFocus()) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Request codes that tell the child screens apart. Both the account screen and the sign-in
     * link use ACCOUNT, so both refresh the header on an OK return.
     */
    private static int ACCOUNT = 808;
    private static int SETTING = 244;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears any drawer highlight left from the item that launched the child screen.
        navigationView.setCheckedItem(R.id.nav_home);
        if (requestCode == ACCOUNT && resultCode == RESULT_OK) {
            Log.d("ACCOUNT", "RESULT_OK");
            updateProfile();
        } else if (requestCode == SETTING && resultCode == 2314) {
            finish();
        }
    }
}
