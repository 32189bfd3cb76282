/*
 * Lets a user edit the content-creator part of their profile: which of six subcategories they
 * belong to and the channel addresses for three pages. onCreate reads the user from the launching
 * intent and, if they already have such a profile, checks the matching boxes and fills the buttons
 * from it. The channel buttons also act as text fields: each one opens an input dialog that writes
 * the entered text back onto the button, so the button text is the only state kept between editing
 * and saving. Saving needs at least one subcategory, sends the selection through
 * YoutuberBusiness.update and returns the updated user to the caller. Cancel, back and the toolbar
 * home arrow all return RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.bussines.YoutuberBusiness;
import agency.mimo.model.entities.SubCategoryEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.entities.YoutuberEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;
import horses.commons.Methods;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class EditYoutuberActivity extends BaseActivity {
    @Bind(R.id.gamer)
    protected CheckBox gamer;
    @Bind(R.id.comedy)
    protected CheckBox comedy;
    @Bind(R.id.music)
    protected CheckBox music;
    @Bind(R.id.vlogger)
    protected CheckBox vlogger;
    @Bind(R.id.educational)
    protected CheckBox educational;
    @Bind(R.id.informative)
    protected CheckBox informative;
    @Bind(R.id.youtube)
    protected Button youtubeButton;
    @Bind(R.id.twitch)
    protected Button twitchButton;
    @Bind(R.id.vine)
    protected Button vineButton;
    @BindString(R.string.title_youtubers_ask)
    protected String titleToolbar;
    /**
     * Placeholder text for a channel button with no address; a button still showing it is sent as
     * an empty page.
     */
    @BindString(R.string.title_add_channel)
    protected String select;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate overwrites it, and
     * onClickSave reads it to know whose profile to update.
     */
    private static UserEntity userEntity;

    @Override
    protected int getView() {
        return R.layout.activity_signup_youtuber;
    }

    @Override
    protected void onCreate() {
        // Expects a serializable UserEntity under "ENTITY" with a non-null person; without either,
        // the next line throws.
        this.userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();
        // A user with no youtuber profile yet keeps the layout's defaults, so nothing is
        // pre-filled.
        if (userEntity.getPerson().getYoutuber() != null)
            loadProfile();
    }

    /**
     * Only sets state and never clears it: boxes for subcategories not listed keep their layout
     * default, and ids outside 1 to 6 are ignored.
     */
    private void loadProfile() {
        // Subcategory ids: 1 gamer, 2 comedy, 3 music, 4 vlogger, 5 educational, 6 informative
        for (SubCategoryEntity model : userEntity.getPerson().getYoutuber().getSubCategories()) {
            switch (model.getIdSubcategory()) {
                case 1:
                    gamer.setChecked(true);
                    break;
                case 2:
                    comedy.setChecked(true);
                    break;
                case 3:
                    music.setChecked(true);
                    break;
                case 4:
                    vlogger.setChecked(true);
                    break;
                case 5:
                    educational.setChecked(true);
                    break;
                case 6:
                    informative.setChecked(true);
                    break;
            }
        }

        // Page ids: 1 YouTube, 2 Twitch, 6 Vine
        for (YoutuberEntity.ChannelEntity model : userEntity.getPerson().getYoutuber().getChannels()) {
            // Channels with any other page id are skipped; if two channels share an id, the later
            // one's address wins.
            switch (model.getIdPage()) {
                case 1:
                    youtubeButton.setText(model.getUrlChanel());
                    break;
                case 2:
                    twitchButton.setText(model.getUrlChanel());
                    break;
                case 6:
                    vineButton.setText(model.getUrlChanel());
                    break;
            }
        }
    }

    @OnClick(R.id.check)
    protected void onClickCheck() {
        onClickSave();
    }

    private void onClickSave() {
        // With no subcategory checked, only an error dialog is shown and nothing is sent.
        if (!gamer.isChecked()
                && !comedy.isChecked()
                && !music.isChecked()
                && !vlogger.isChecked()
                && !educational.isChecked()
                && !informative.isChecked()) {

            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_model)
                    .positiveText(R.string.dialog_ok)
                    .show();

        } else {

            // The dialog cannot be cancelled by the user and is handed to YoutuberBusiness.update
            // together with this activity.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            YoutuberEntity youtuberEntity = new YoutuberEntity();

            // Ids are added in order 1 to 6, using the same mapping as loadProfile.
            final List<Integer> subCategories = new ArrayList<>();
            if (gamer.isChecked())
                subCategories.add(1);
            if (comedy.isChecked())
                subCategories.add(2);
            if (music.isChecked())
                subCategories.add(3);
            if (vlogger.isChecked())
                subCategories.add(4);
            if (educational.isChecked())
                subCategories.add(5);
            if (informative.isChecked())
                subCategories.add(6);

            // Joins the ids with hyphens; for example, with gamer and music checked, [1, 3]
            // becomes "1-3".
            String categories = StringUtils.join(subCategories.iterator(), "-");
            youtuberEntity.setSubCategoriesArray(categories);
            // A button still on the placeholder (which the input dialogs show in upper case)
            // lower-cases to select in lower case and becomes "", meaning no page. Any other text
            // is sent trimmed and lower-cased, so "MYCHANNEL " becomes "mychannel".
            String pageYoutube = youtubeButton.getText().toString().toLowerCase().trim().equals(select.toLowerCase()) ? "" : youtubeButton.getText().toString().toLowerCase().trim();
            String pageTwitch = twitchButton.getText().toString().toLowerCase().trim().equals(select.toLowerCase()) ? "" : twitchButton.getText().toString().toLowerCase().trim();
            String pageVine = vineButton.getText().toString().toLowerCase().trim().equals(select.toLowerCase()) ? "" : vineButton.getText().toString().toLowerCase().trim();

            // Pages are passed in the order YouTube, Twitch, Vine.
            YoutuberBusiness.update(userEntity.getPerson(), youtuberEntity, pageYoutube, pageTwitch, pageVine,
                    this, materialDialog, new SuccessCallback<UserEntity>() {
                        @Override
                        public void done(UserEntity user) {
                            // The updated user is returned to the caller under "USER" with
                            // RESULT_OK, and then the activity closes.

                            new MaterialDialog.Builder(EditYoutuberActivity.this)
                                    .title(R.string.dialog_success)
                                    .content(R.string.dialog_success_helper)
                                    .positiveText(R.string.dialog_ok)
                                    .show();

                            Intent intent = new Intent();
                            intent.putExtra("USER", user);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
        }
    }


    /**
     * Makes the toolbar from BaseActivity the action bar, with a home arrow and the title string;
     * the null check skips both if no action bar is set, but colorizing runs either way.
     */
    private void setSupportActionBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }
        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
    }


    /**
     * Opens an input dialog filled with the button's address, or left empty when the button shows
     * the placeholder (compared case-insensitively). On submit, blank input restores the
     * upper-case placeholder; otherwise the input is stored upper-cased and untrimmed, and
     * onClickSave later trims and lower-cases it. Closing the dialog in any way hides the
     * keyboard.
     */
    @OnClick(R.id.youtube)
    protected void onClickYoutube(final Button button) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_youtube_play_grey600_24dp)
                .title(R.string.title_account_singup_youtuber_youtube)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .dismissListener(
                        dialogInterface -> {
                            Methods.hideForceKeyboard();
                        }
                )
                .input(null, select.toUpperCase().equals(button.getText().toString().toUpperCase()) ? "" : button.getText().toString(), (dialog, input) -> {
                    button.setText(input.toString().trim().equals("") ? select.toUpperCase() : input.toString().toUpperCase());
                })
                .show();
    }

    /**
     * Same flow as onClickYoutube, for the Twitch button with its own icon and title.
     */
    @OnClick(R.id.twitch)
    protected void onClickTwitch(final Button button) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_twitch_grey600_24dp)
                .title(R.string.title_account_singup_youtuber_twitch)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .dismissListener(
                        dialogInterface -> {
                            Methods.hideForceKeyboard();
                        }
                )
                .input(null, select.toUpperCase().equals(button.getText().toString().toUpperCase()) ? "" : button.getText().toString(), (dialog, input) -> {
                    button.setText(input.toString().trim().equals("") ? select.toUpperCase() : input.toString().toUpperCase());
                })
                .show();
    }

    /**
     * Same flow as onClickYoutube, for the Vine button.
     */
    @OnClick(R.id.vine)
    protected void onClickVine(final Button button) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_vine_grey600_24dp)
                .title(R.string.title_account_singup_youtuber_vine)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .dismissListener(
                        dialogInterface -> {
                            Methods.hideForceKeyboard();
                        }
                )
                .input(null, select.toUpperCase().equals(button.getText().toString().toUpperCase()) ? "" : button.getText().toString(), (dialog, input) -> {
                    button.setText(input.toString().trim().equals("") ? select.toUpperCase() : input.toString().toUpperCase());
                })
                .show();
    }

    @OnClick(R.id.cancel)
    protected void onClickCancel() {
        onBackPressed();
    }

    /**
     * Shared exit for the cancel button, the system back key and the toolbar home arrow: it
     * reports RESULT_CANCELED with an empty intent, so the caller gets no user back.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The home arrow enabled in setSupportActionBar leaves the same way as back; other
            // items go to the superclass.
            case android.R.id.home:
                handled = true;
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
