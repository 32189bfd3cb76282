/*
 * Collects a creator's content categories and channel names during sign-up and submits them with
 * the person carried in from the previous screen. init stores the PersonEntity in a static field
 * and in the Intent extra, and onCreate reloads it from the extra, sets up the toolbar and hides
 * the keyboard. Each channel button opens an input dialog whose callback writes the entry back
 * onto the button text; onClickSave later reads those texts and turns the placeholder back into an
 * empty string. Saving requires at least one category and calls
 * PersonBusiness.createPersonYoutube, finishing with RESULT_OK on success; cancel, back and the
 * home arrow all finish with RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.entities.YoutuberEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;
import horses.commons.Methods;
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class SignUpYoutuberActivity extends BaseActivity {

    /**
     * Shared across instances: init writes it, onCreate writes it again from the "ENTITY" extra,
     * and onClickSave reads it.
     */
    private static PersonEntity personEntity;
    @Bind({R.id.gamer})
    protected CheckBox gamer;
    @Bind({R.id.comedy})
    protected CheckBox comedy;
    @Bind({R.id.music})
    protected CheckBox music;
    @Bind({R.id.vlogger})
    protected CheckBox vlogger;
    @Bind({R.id.educational})
    protected CheckBox educational;
    @Bind({R.id.informative})
    protected CheckBox informative;
    @Bind({R.id.youtube})
    protected Button youtubeButton;
    @Bind({R.id.twitch})
    protected Button twitchButton;
    @Bind({R.id.vine})
    protected Button vineButton;

    @BindString(R.string.title_youtubers_ask)
    protected String titleToolbar;
    /**
     * Placeholder text for an empty channel; the buttons show it upper-cased, and every comparison
     * against it ignores case.
     */
    @BindString(R.string.title_add_channel)
    protected String select;


    /**
     * onCreate reads the entity back with getSerializableExtra, so the "ENTITY" key must match in
     * both places.
     */
    public static Intent init(Context context, PersonEntity entity) {
        personEntity = entity;
        return new Intent(context, SignUpYoutuberActivity.class).putExtra("ENTITY", entity);
    }

    @Override
    protected int getView() {
        return R.layout.activity_signup_youtuber;
    }

    @Override
    protected void onCreate() {
        personEntity = (PersonEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();

        // getCurrentFocus can be null when no view has focus, so the keyboard is hidden only when
        // one does.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    @OnClick(R.id.check)
    protected void onClickCheck() {
        onClickSave();
    }

    private void onClickSave() {
        // With no category checked, only an error dialog is shown and nothing is sent.
        if (!gamer.isChecked() && !comedy.isChecked() && !music.isChecked() && !vlogger.isChecked() && !educational.isChecked() && !informative.isChecked()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_model)
                    .positiveText(R.string.dialog_ok)
                    .show();

        } else {

            // Non-cancelable indeterminate progress dialog; the failure callback dismisses it
            // before showing the error.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            YoutuberEntity youtuberEntity = new YoutuberEntity();

            // Ids follow checkbox order 1 to 6; for example, gamer and music checked gives [1, 3],
            // which is passed to StringUtils.join with a "-" separator.
            List<Integer> subCategoriesList = new ArrayList<>();
            if (gamer.isChecked()) {
                subCategoriesList.add(1);
            }
            if (comedy.isChecked()) {
                subCategoriesList.add(2);
            }
            if (music.isChecked()) {
                subCategoriesList.add(3);
            }
            if (vlogger.isChecked()) {
                subCategoriesList.add(4);
            }
            if (educational.isChecked()) {
                subCategoriesList.add(5);
            }
            if (informative.isChecked()) {
                subCategoriesList.add(6);
            }
            youtuberEntity.setSubCategoriesArray(StringUtils.join(subCategoriesList.iterator(), "-"));

            String youtube = "";
            // A button still showing the placeholder, which the dialogs store upper-cased, matches
            // select once both are lower-cased, so a channel never entered is sent as ""; an entry
            // shown as MYCHANNEL is sent as mychannel.
            if (youtubeButton.getText().toString().toLowerCase().trim().equals(select.toLowerCase())) {
                youtube = "";
            } else {
                youtube = youtubeButton.getText().toString().toLowerCase().trim();
            }

            String twitch = "";
            if (twitchButton.getText().toString().toLowerCase().trim().equals(select.toLowerCase())) {
                twitch = "";
            } else {
                twitch = twitchButton.getText().toString().toLowerCase().trim();
            }

            String vine = "";
            if (vineButton.getText().toString().toLowerCase().trim().equals(select.toLowerCase())) {
                vine = "";
            } else {
                vine = vineButton.getText().toString().toLowerCase().trim();
            }

            // The three empty strings fill the positional slots between twitch and vine.
            PersonBusiness.createPersonYoutube(personEntity, youtuberEntity,
                    youtube,
                    twitch,
                    "",
                    "",
                    "",
                    vine
                    , new SuccessCallback<UserEntity>() {
                        @Override
                        public void done(UserEntity userEntity) {
                            new MaterialDialog.Builder(SignUpYoutuberActivity.this)
                                    .title(R.string.dialog_success)
                                    .content(R.string.dialog_success_helper)
                                    .positiveText(R.string.dialog_ok)
                                    .show();
                            // RESULT_OK reports success to the calling activity, and finish
                            // returns control there.
                            setResult(Activity.RESULT_OK, new Intent());
                            finish();
                        }
                    }, new ErrorCallback() {
                        @Override
                        public void failure() {
                            dialog.dismiss();
                            new MaterialDialog.Builder(SignUpYoutuberActivity.this)
                                    .title(R.string.dialog_ups)
                                    .content(R.string.dialog_ups_error)
                                    .positiveText(R.string.dialog_ok)
                                    .show();
                        }
                    }
            );
        }
    }

    /**
     * Overloads the framework setSupportActionBar(Toolbar) with a no-argument version that
     * installs the inherited toolbar, adds the up arrow, sets the title and tints the toolbar
     * white.
     */
    private void setSupportActionBar() {
        setSupportActionBar(toolbar);

        // getSupportActionBar may be null; in that case the up arrow and title are skipped, but
        // the toolbar is still colourised.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }

        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
    }

    @OnClick(R.id.youtube)
    protected void onClickYoutube(final Button button) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_youtube_play_grey600_24dp)
                .title(R.string.title_account_singup_youtuber_youtube)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The keyboard is forced closed whenever the dialog goes away, whether by
                        // submit or by dismissal.
                        Methods.hideForceKeyboard();
                    }
                })
                .input(null, select.toUpperCase().equals(button.getText().toString().toUpperCase()) ? "" : button.getText().toString(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Blank or whitespace-only input restores the upper-cased placeholder;
                        // anything else is stored upper-cased, which onClickSave relies on when
                        // comparing.
                        button.setText((input.toString().trim().equals("") ? select.toUpperCase() : input.toString().toUpperCase()));
                    }
                })
                .show();
    }

    @OnClick(R.id.twitch)
    protected void onClickTwitch(final Button button) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_twitch_grey600_24dp)
                .title(R.string.title_account_singup_youtuber_twitch)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Methods.hideForceKeyboard();
                    }
                })
                .input(null, select.toUpperCase().equals(button.getText().toString().toUpperCase()) ? "" : button.getText().toString(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        button.setText((input.toString().trim().equals("") ? select.toUpperCase() : input.toString().toUpperCase()));
                    }
                }).show();
    }

    @OnClick(R.id.vine)
    protected void onClickVine(final Button button) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_vine_grey600_24dp)
                .title(R.string.title_account_singup_youtuber_vine)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Methods.hideForceKeyboard();
                    }
                })
                .input(null, select.toUpperCase().equals(button.getText().toString().toUpperCase()) ? "" : button.getText().toString(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Upper-casing here keeps the value comparable with select in onClickSave.
                        button.setText((input.toString().trim().equals("") ? select.toUpperCase() : input.toString().toUpperCase()));
                    }
                }).show();
    }

    @OnClick(R.id.cancel)
    protected void onClickCancel() {
        // Routing through onBackPressed makes cancel and back produce the same result.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Finishing with RESULT_CANCELED and no data lets the caller tell a cancelled sign-up from
        // a successful one.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back, so it also returns RESULT_CANCELED.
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

}
