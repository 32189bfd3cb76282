/*
 * Shows a user's profile: photo, name, mail, description, a photos tab and an info tab, plus a
 * Twitter link with follower counts. The user comes from a static field filled by init(Context,
 * UserEntity), or else from the "ENTITY" extra, and onCreate builds the toolbar, profile, tabs and
 * Twitter block from it in that order. Results from the edit screen, the camera and an info-tab
 * edit return through onActivityResult, which refreshes views and uploads new photos. Leaving
 * reloads the user from the server and stores it in preferences before finishing.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.fragments.AccountInfoFragment;
import agency.mimo.presentation.fragments.AccountPhotosFragment;
import agency.mimo.utils.DisplayListener;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.rey.material.widget.Button;

import horses.application.Event;
import horses.application.EventBus;
import horses.camera.CameraManager;
import horses.camera.util.ImageUtils;
import horses.commons.helpers.SimplePageAdapter;
import horses.retrofit2.ErrorCallback;

import java.io.File;

public class AccountActivity extends BaseActivity {

    /**
     * Request code for AccountEditActivity; a RESULT_OK reply carries the changed user under
     * "USER".
     */
    private final static int EDIT = 601;
    /**
     * Request code whose RESULT_OK reply only refreshes the info tab with the "USER" extra.
     */
    private final static int EDIT_FRAGMENT = 696;
    /**
     * Static, so it outlives a single instance: init(Context, UserEntity) sets it before the
     * activity exists and later methods read and replace this one copy. While it is set, the
     * intent extra is ignored.
     */
    private static UserEntity userEntity;
    @Bind(R.id.tabLayout)
    protected TabLayout tabLayout;
    @Bind(R.id.viewpager)
    protected ViewPager viewPager;
    @Bind(R.id.followers)
    protected TextView followers;
    @Bind(R.id.follows)
    protected TextView follows;
    @Bind(R.id.imageProfile)
    protected ImageView imageProfile;
    @Bind(R.id.imageEdit)
    protected ImageView imageEdit;
    @Bind(R.id.take)
    protected LinearLayout take;
    @Bind(R.id.helpEdit)
    protected View helpEdit;
    @Bind(R.id.twitterConnect)
    protected Button twitterConnect;
    @Bind(R.id.twitterLayout)
    protected LinearLayout twitterLayout;
    @Bind(R.id.username)
    protected TextView username;
    @Bind(R.id.email)
    protected TextView email;
    @Bind(R.id.description)
    protected TextView description;
    @BindColor(R.color.white)
    protected int colorWhite;
    @BindString(R.string.tab_photos)
    protected String tabPhotos;
    @BindString(R.string.tab_info)
    protected String tabProfile;
    @BindString(R.string.title_profile)
    protected String titleProfile;
    /**
     * Holds the most recently shown progress dialog; every callback dismisses whatever this field
     * points to when it runs.
     */
    MaterialDialog dialog;

    /**
     * Puts entity both in the static field and in the intent under "ENTITY", so init() can recover
     * it when the field is null at creation.
     */
    public static Intent init(Context context, UserEntity entity) {
        userEntity = entity;
        return new Intent(context, AccountActivity.class).putExtra("ENTITY", entity);
    }

    @Override
    protected int getView() {
        return R.layout.activity_account;
    }

    /**
     * init must run before updateProfile and updateTabs, which dereference userEntity without a
     * null check; setSupportActionBar needs titleProfile and colorWhite already bound.
     */
    @Override
    protected void onCreate() {
        setSupportActionBar();
        init();
        updateProfile();
        updateTabs();
        updateTwitter();

    }

    private void init() {
        if (userEntity == null) userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
    }

    /**
     * The Twitter name in preferences picks the mode: empty means not connected, so only the
     * connect button shows and asks for a name; otherwise the cached counts show at once and a
     * quiet refresh follows.
     */
    private void updateTwitter() {

        if (PersonPreference.getTwitterUser().isEmpty()) {
            twitterLayout.setVisibility(View.GONE);
            twitterConnect.setOnClickListener(v ->
                    new MaterialDialog.Builder(this)
                            .title(R.string.dialog_title_twitter_input)
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .positiveColorRes(R.color.primary)
                            .buttonRippleColorRes(R.color.primary_light)
                            .widgetColorRes(R.color.primary)
                            .input(null, null, (materialDialog, input) -> {
                                // The name is saved before the server confirms it; the failure
                                // branch of updateTwitterUser clears it again.
                                PersonPreference.setTwitterUser(input.toString());
                                updateTwitterUser(input.toString(), true);
                            })
                            .show()
            );
        } else {
            twitterLayout.setVisibility(View.VISIBLE);
            twitterConnect.setVisibility(View.GONE);
            updateTwitterUser(PersonPreference.getTwitterUser(), false);
            // follows shows the friends count and followers the followers count, as
            // updateTwitterUser stores them.
            follows.setText(PersonPreference.getTwitterFollows());
            followers.setText(PersonPreference.getTwitterFollowers());
        }

    }

    /**
     * isFirst marks a connect attempt from the input dialog: only then is a progress dialog shown,
     * and a failure resets both counts to "0", clears the stored name and shows an error. With
     * isFirst false a failure changes nothing on screen.
     */
    private void updateTwitterUser(String user, boolean isFirst) {
        if (isFirst) {
            dialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .widgetColorRes(R.color.primary)
                    .show();
        }
        UserBusiness.twitterUser(user,
                jsonObject -> {
                    if (isFirst) {
                        dialog.dismiss();
                    }
                    PersonPreference.setTwitterUser(user);
                    // Counts are kept in preferences as the string form of the JSON values, so the
                    // next start can show them without waiting for a request.
                    PersonPreference.setTwitterFollowers(jsonObject.get("followers_count").toString());
                    PersonPreference.setTwitterFollows(jsonObject.get("friends_count").toString());
                    follows.setText(jsonObject.get("friends_count").toString());
                    followers.setText(jsonObject.get("followers_count").toString());
                    twitterLayout.setVisibility(View.VISIBLE);
                    twitterConnect.setVisibility(View.GONE);

                    // After a successful lookup the Twitter name is also sent to the person record
                    // on the server, keyed by the user id.
                    updateTwitterUser(userEntity.getId(), user);
                },
                () -> {
                    if (isFirst) {
                        follows.setText("0");
                        followers.setText("0");
                        PersonPreference.setTwitterUser("");
                        dialog.dismiss();
                    }
                    if (isFirst) {
                        new MaterialDialog.Builder(this)
                                .title(R.string.dialog_ups)
                                .content(R.string.dialog_ups_error)
                                .positiveText(R.string.dialog_ok)
                                .positiveColorRes(R.color.primary)
                                .buttonRippleColorRes(R.color.primary_light)
                                .show();
                    }
                }
        );

    }

    /**
     * Fire-and-forget: both callbacks are empty, so neither success nor failure reaches the
     * screen.
     */
    private void updateTwitterUser(int id, String user) {
        PersonBusiness.updateTwitterUser(id, user,
                personEntity -> {

                },
                () -> {

                });
    }

    /**
     * Without a person on the user the adapter stays empty and no tabs appear. setupWithViewPager
     * runs after setAdapter so the tabs are built from the adapter's pages and titles.
     */
    private void updateTabs() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        SimplePageAdapter adapter = new SimplePageAdapter(this);

        if (userEntity.getPerson() != null) {
            adapter.addFragment(AccountPhotosFragment.init(userEntity), tabPhotos);
            adapter.addFragment(AccountInfoFragment.init(userEntity), tabProfile);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The action-bar title is blanked and a 19sp white TextView holding titleProfile is added to
     * the toolbar in its place, after the toolbar icons are tinted white.
     */
    private void setSupportActionBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        ToolbarColorizeHelper.colorizeToolbar(this.toolbar, R.color.white, this);

        TextView textView = new TextView(this);
        textView.setTextSize(19f);
        textView.setText(titleProfile);
        textView.setTextColor(colorWhite);
        assert toolbar != null;
        toolbar.addView(textView);
    }

    /**
     * Everything here depends on the user having a person; without one the header keeps its layout
     * defaults.
     */
    @SuppressLint("SetTextI18n")
    private void updateProfile() {
        ImageLoadingListener displayListener = new DisplayListener();
        if (userEntity.getPerson() != null) {
            // With no main photo, the pink background and the take button stand in for it while
            // the edit icon and hint stay hidden; with a photo, the take button hides and the edit
            // icon opens the camera. Both paths end in onActivityResult with REQUEST_CAMERA.
            if (userEntity.getPerson().getPrincipalPhoto() == null) {
                imageProfile.setImageDrawable(getResources().getDrawable(R.drawable.background_pink));
                take.setOnClickListener(v -> CameraManager.getInst().openCamera(this));
                imageEdit.setVisibility(View.GONE);
                helpEdit.setVisibility(View.GONE);
            } else {
                take.setVisibility(View.GONE);
                imageEdit.setOnClickListener(v -> CameraManager.getInst().openCamera(this));
                ImageLoader.getInstance().displayImage(userEntity.getPerson().getPrincipalPhoto().getName(), imageProfile, DisplayListener.optionsImageRound, displayListener);
            }
            // First and last name are joined by one space, e.g. "A" and "B" show as "A B".
            username.setText(userEntity.getFirstName() + " " + userEntity.getLastName());
            email.setText(userEntity.getMail());
            description.setText(userEntity.getPerson().getDescription());
            // A Twitter name on the person triggers a quiet refresh, separate from the name in
            // preferences that updateTwitter checks.
            if (userEntity.getPerson().getTwitterUser() != null)
                updateTwitterUser(userEntity.getPerson().getTwitterUser(), false);
        }
    }

    @OnClick(R.id.edit)
    protected void onClickEdit() {
        startActivityForResult(new Intent(this, AccountEditActivity.class), EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is posted to the event queue before any request code is checked, whichever
        // branch runs below.
        EventBus.getInstance().postQueue(new Event(requestCode, resultCode, data));
        if (requestCode == EDIT && resultCode == Activity.RESULT_OK) {
            Log.d("EDIT", "RESULT_OK");
            // The edited user replaces the static copy; header, Twitter counts and info tab are
            // then refreshed from it.
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            updateProfile();
            if (userEntity.getPerson().getTwitterUser() != null)
                updateTwitterUser(userEntity.getPerson().getTwitterUser(), false);
            AccountInfoFragment.updateData(userEntity, this);
        } else if (requestCode == CameraManager.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // picture picked through the camera manager
            Uri uri = data.getData();
            // The bitmap is shown as soon as it loads and the upload starts from the file at the
            // URI's path, so the new photo appears before the server has it.
            ImageUtils.asyncLoadImage(this, uri, bitmap -> {
                imageProfile.setImageBitmap(bitmap);
                take.setVisibility(View.GONE);
                updatePicture(new File(uri.getPath()));
            });
        }else if (requestCode == EDIT_FRAGMENT && resultCode == Activity.RESULT_OK) {
            Log.e("EDIT_FRAGMENT", "RESULT_OK");
            userEntity = (UserEntity) data.getSerializableExtra("USER");
            AccountInfoFragment.updateData(userEntity, this);
        }
    }

    private void updatePicture(File file) {
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_connecting)
                .content(R.string.dialog_upload)
                .widgetColorRes(R.color.primary)
                .progress(true, 0)
                .cancelable(false)
                .show();
        // 0 stands for no existing main photo, e.g. the first picture taken over the pink
        // placeholder; otherwise the current photo's id is sent with the upload.
        int id = userEntity.getPerson().getPrincipalPhoto() != null ? userEntity.getPerson().getPrincipalPhoto().getId() : 0;
        PersonBusiness.uploadUpdatePhoto(userEntity.getId(), 2, file, id,
                entity -> {
                    // Success reveals the edit icon and hint, which updateProfile hid while no
                    // photo existed.
                    dialog.dismiss();
                    imageEdit.setVisibility(View.VISIBLE);
                    helpEdit.setVisibility(View.VISIBLE);
                },
                new PhotoUploadErrorCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch (id) {
            // Home goes through onBackPressed, so the up arrow also reloads the user before
            // closing.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }

    /**
     * Replaces the default back handling: super is not called, and the screen closes only once
     * findUser answers.
     */
    @Override
    public void onBackPressed() {
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_connecting)
                .content(R.string.dialog_wait)
                .widgetColorRes(R.color.primary)
                .progress(true, 0)
                .cancelable(false)
                .show();
        UserBusiness.findUser(userEntity.getId(),
                userEntity -> {
                    dialog.dismiss();
                    BasePreference.setSession(true);
                    PersonPreference.setUser(userEntity);
                    // The caller gets RESULT_OK with no extras; the fresh user is only in
                    // preferences.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                },
                new ReloadErrorCallback(this));

    }

    /**
     * A failed upload of the profile photo: the pink background again, the take-a-photo button
     * back, and the error.
     */
    static class PhotoUploadErrorCallback implements ErrorCallback {

        /**
         * Kept so failure can reach the activity's shared dialog and its views.
         */
        final AccountActivity activity;

        PhotoUploadErrorCallback(AccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void failure() {
            activity.dialog.dismiss();
            activity.take.setVisibility(View.VISIBLE);
            activity.imageProfile.setImageDrawable(activity.getResources().getDrawable(R.drawable.background_pink));
            // The take button needs a listener here because, when the profile already had a photo,
            // updateProfile wired only the edit icon and left take without one.
            activity.take.setOnClickListener(new RetakePhotoClickListener(this));
            new MaterialDialog.Builder(activity)
                    .title(R.string.dialog_ups)
                    .content(R.string.dialog_ups_error_upload)
                    .positiveText(R.string.dialog_ok)
                    .positiveColorRes(R.color.primary)
                    .buttonRippleColorRes(R.color.primary_light)
                    .show();
        }

        // Take-a-photo listener of the profile picture after a failed upload
        void onFailureClick(View view) {
            CameraManager.getInst().openCamera(activity);
        }
    }

    /**
     * Forwards taps on the take button to onFailureClick of the callback that created it, which
     * opens the camera again.
     */
    static final class RetakePhotoClickListener implements View.OnClickListener {
        private final PhotoUploadErrorCallback errorCallback;

        RetakePhotoClickListener(PhotoUploadErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
        }

        @Override
        public void onClick(View view) {
            this.errorCallback.onFailureClick(view);
        }
    }

    /**
     * A failed reload of the user on leaving: the error, then the screen closes.
     */
    static class ReloadErrorCallback implements ErrorCallback {

        /**
         * Kept so failure can dismiss the activity's progress dialog and finish it.
         */
        final AccountActivity activity;

        ReloadErrorCallback(AccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void failure() {
            // The screen closes only when OK is pressed, and this path never calls setResult.
            activity.dialog.dismiss();
            new MaterialDialog.Builder(activity)
                    .title(R.string.dialog_ups)
                    .content(R.string.dialog_ups_error)
                    .positiveText(R.string.dialog_ok)
                    .positiveColorRes(R.color.primary)
                    .buttonRippleColorRes(R.color.primary_light)
                    .onPositive((materialDialog, dialogAction) -> activity.finish())
                    .show();
        }
    }
}
