/*
 * Lets the user edit a musician profile: which of nine roles they fill, and which styles,
 * instruments and dance types they chose. onCreate reads the user from the launching intent and,
 * when a musician record exists, loadProfile ticks the role checkboxes and fills the three index
 * lists and button labels. The three picker dialogs read and rewrite those same index lists.
 * onClickSave turns the checkboxes and lists back into id strings and sends them through
 * MusicBusiness.update. On success it returns the updated user to the caller; back or up returns a
 * cancel result.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.bussines.MusicBusiness;
import agency.mimo.model.entities.AlternativeEntity;
import agency.mimo.model.entities.MusicEntity;
import agency.mimo.model.entities.SubCategoryEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditMusicActivity extends BaseActivity {

    /**
     * Set in every onCreate from the "ENTITY" extra; its person is what loadProfile reads and what
     * onClickSave passes to MusicBusiness.update.
     */
    private static UserEntity userEntity;

    @Bind(R.id.styles)
    protected Button stylesButton;
    @BindString(R.string.title_select)
    protected String select;
    @Bind(R.id.instruments)
    protected Button instrumentsButton;
    @Bind(R.id.danceButton)
    protected Button danceButton;
    @Bind(R.id.soundman)
    protected CheckBox soundman;
    @Bind(R.id.sessionmusician)
    protected CheckBox sessionmusician;
    @Bind(R.id.arranger)
    protected CheckBox arranger;
    @Bind(R.id.producer)
    protected CheckBox producer;
    @Bind(R.id.composer)
    protected CheckBox composer;
    @Bind(R.id.percussion)
    protected CheckBox percussion;
    @Bind(R.id.dj)
    protected CheckBox dj;
    @Bind(R.id.band)
    protected CheckBox band;
    @Bind(R.id.singer)
    protected CheckBox singer;

    @BindString(R.string.title_music_ask)
    protected String titleToolbar;

    /**
     * These lists hold zero-based positions into R.array.styles, R.array.instruments and
     * R.array.dance, not alternative ids. loadProfile subtracts 1 from each id, the dialogs use
     * the lists as their preselection, and onClickSave adds 1 back (alternative id 3 is stored as
     * 2 and sent as "3/...").
     */
    private List<Integer> selectedStyles = new ArrayList<>();
    private List<Integer> selectedIns = new ArrayList<>();
    private List<Integer> selectedDance = new ArrayList<>();


    @Override
    protected int getView() {
        return R.layout.activity_signup_music;
    }

    @Override
    protected void onCreate() {

        // The caller must put a UserEntity under "ENTITY", because the person is read from it a
        // few lines below.
        userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();

        // The token comes from the focused view, so the keyboard is hidden only when some view has
        // focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // A user with no musician record starts with every box clear and the buttons showing their
        // layout text.
        if (userEntity.getPerson().getMusician() != null) {

            loadProfile();

        }
    }

    /**
     * Rebuilds the screen state from the stored musician: role ids become checked boxes, and
     * alternatives become list indexes plus the text for the button summaries.
     */
    private void loadProfile() {

        for (SubCategoryEntity subCategory : userEntity.getPerson().getMusician().getSubCategories()) {
            // Role ids 1 to 9 use the same mapping onClickSave uses to write them back; any other
            // id is skipped.
            switch (subCategory.getIdSubcategory()) {
                case 1:
                    singer.setChecked(true);
                    break;
                case 2:
                    band.setChecked(true);
                    break;
                case 3:
                    dj.setChecked(true);
                    break;
                case 4:
                    percussion.setChecked(true);
                    break;
                case 5:
                    composer.setChecked(true);
                    break;
                case 6:
                    producer.setChecked(true);
                    break;
                case 7:
                    arranger.setChecked(true);
                    break;
                case 8:
                    sessionmusician.setChecked(true);
                    break;
                case 9:
                    soundman.setChecked(true);
                    break;
            }
        }

        List<String> style = new ArrayList<>();
        List<String> ins = new ArrayList<>();
        List<String> dance = new ArrayList<>();

        for (AlternativeEntity alternativeEntity : userEntity.getPerson().getMusician().getAlternatives()) {
            // The question id picks the group (1 styles, 2 instruments, 3 dance), and the
            // one-based alternative id indexes that group's string array. For example, question 2
            // with alternative 4 selects index 3 of R.array.instruments. Other question ids are
            // ignored.
            switch (alternativeEntity.getIdQuestion()) {
                case 1:
                    selectedStyles.add(alternativeEntity.getIdAlternative() - 1);
                    style.add(Arrays.asList(getResources().getStringArray(R.array.styles)).get(alternativeEntity.getIdAlternative() - 1));
                    break;
                case 2:
                    selectedIns.add(alternativeEntity.getIdAlternative() - 1);
                    ins.add(Arrays.asList(getResources().getStringArray(R.array.instruments)).get(alternativeEntity.getIdAlternative() - 1));
                    break;
                case 3:
                    selectedDance.add(alternativeEntity.getIdAlternative() - 1);
                    dance.add(Arrays.asList(getResources().getStringArray(R.array.dance)).get(alternativeEntity.getIdAlternative() - 1));
                    break;
            }
        }

        // The summary shows one name, or "A, B", or "A, B..." when there are three or more. With
        // an empty list, get(0) throws, the catch swallows it, and the button keeps its layout
        // text.
        try {
            String req = style.size() == 1 ? style.get(0) : style.get(0) + ", " + style.get(1);
            stylesButton.setText(style.size() > 2 ? req + "..." : req);
        } catch (Exception ignored) {
        }

        try {
            String req = ins.size() == 1 ? ins.get(0) : ins.get(0) + ", " + ins.get(1);
            instrumentsButton.setText(ins.size() > 2 ? req + "..." : req);
        } catch (Exception ignored) {
        }

        try {
            String req = dance.size() == 1 ? dance.get(0) : dance.get(0) + ", " + dance.get(1);
            danceButton.setText(dance.size() > 2 ? req + "..." : req);
        } catch (Exception ignored) {
        }
    }

    /**
     * The check control and the save button both run the same save path.
     */
    @OnClick(R.id.check)
    protected void onClickCheck() {
        onClickSave();
    }

    @OnClick(R.id.save)
    protected void onClickSave() {

            // At least one role must be ticked; otherwise only an error dialog appears and nothing
            // is sent.
            if (singer.isChecked() || band.isChecked() || dj.isChecked() || percussion.isChecked() || composer.isChecked() || producer.isChecked() || arranger.isChecked() || sessionmusician.isChecked() || soundman.isChecked()) {

                // The wait dialog cannot be cancelled and is handed to MusicBusiness.update
                // together with the callback.
                MaterialDialog waitDialog = new MaterialDialog.Builder(this)
                        .title(R.string.dialog_connecting)
                        .content(R.string.dialog_wait)
                        .progress(true, 0)
                        .cancelable(false)
                        .show();

                MusicEntity musicEntity = new MusicEntity();

                // Role ids are collected in the fixed order 1 to 9 and joined with "-", so singer,
                // dj and soundman give "1-3-9".
                List<Integer> strings = new ArrayList<>();

                if (singer.isChecked())
                    strings.add(1);
                if (band.isChecked())
                    strings.add(2);
                if (dj.isChecked())
                    strings.add(3);
                if (percussion.isChecked())
                    strings.add(4);
                if (composer.isChecked())
                    strings.add(5);
                if (producer.isChecked())
                    strings.add(6);
                if (arranger.isChecked())
                    strings.add(7);
                if (sessionmusician.isChecked())
                    strings.add(8);
                if (soundman.isChecked())
                    strings.add(9);

                musicEntity.setSubCategoriesArray(StringUtils.join(strings.iterator(), "-"));

                // Each alternative is sent as "<alternative id>/<question id>"
                List<String> alternatives = new ArrayList<>();

                // Indexes are shifted back to one-based ids, so selectedStyles [0, 4] yields "1/1"
                // and "5/1".
                for (Integer st : selectedStyles) {
                    alternatives.add((st + 1) + "/1");
                }
                for (Integer st : selectedIns) {
                    alternatives.add((st + 1) + "/2");
                }
                for (Integer st : selectedDance) {
                    alternatives.add((st + 1) + "/3");
                }

                // For example, those two styles plus instrument index 1 join to "1/1-5/1-2/2";
                // with nothing selected the joined string is empty.
                musicEntity.setAlternativesArray(StringUtils.join(alternatives.iterator(), "-"));

                MusicBusiness.update(userEntity.getPerson(), musicEntity, this, waitDialog, new SuccessCallback<UserEntity>() {
                    @Override
                    public void done(UserEntity userEntity) {

                        // This parameter hides the static field, so the field keeps the old user;
                        // only the returned intent carries the updated one.

                        new MaterialDialog.Builder(EditMusicActivity.this)
                                .title(R.string.dialog_success)
                                .content(R.string.dialog_success_helper)
                                .positiveText(R.string.dialog_ok)
                                .show();

                        Intent returnIntent = new Intent();

                        // The caller reads the updated user under "USER" together with RESULT_OK.
                        returnIntent.putExtra("USER", userEntity);
                        setResult(Activity.RESULT_OK, returnIntent);

                        finish();
                    }
                });
            } else
                new MaterialDialog.Builder(this)
                        .title(R.string.dialog_error_signup_incomplete)
                        .content(R.string.dialog_error_signup_model)
                        .positiveText(R.string.dialog_ok)
                        .show();
    }

    /**
     * Opens a multi-choice list of styles with the current indexes preselected; the button that
     * was clicked is the one relabelled.
     */
    @OnClick(R.id.styles)
    protected void onClickStyles(final Button button) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.styles)
                .itemsCallbackMultiChoice(selectedStyles.toArray(new Integer[selectedStyles.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // The list is cleared and the label reset to the uppercase select text
                        // before reading the new choice. That way deselected items drop out, and
                        // an empty choice leaves the placeholder: text[0] throws and the catch
                        // swallows it.
                        selectedStyles.clear();
                        button.setSingleLine(true);
                        button.setText(select.toUpperCase());

                        try {
                            // The dialog's indexes are zero-based, so they match what loadProfile
                            // stores.
                            selectedStyles.addAll(new ArrayList<Integer>(Arrays.asList(which)));
                            String req = text.length == 1 ? text[0].toString() : text[0] + ", " + text[1];
                            button.setText(text.length > 2 ? req + "..." : req);
                        } catch (Throwable t) {
                        }

                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    /**
     * Same flow as onClickStyles, using R.array.instruments and selectedIns.
     */
    @OnClick(R.id.instruments)
    protected void onClickIns(final Button button) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.instruments)
                .itemsCallbackMultiChoice(selectedIns.toArray(new Integer[selectedIns.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        selectedIns.clear();
                        button.setSingleLine(true);
                        button.setText(select.toUpperCase());

                        try {
                            selectedIns.addAll(new ArrayList<Integer>(Arrays.asList(which)));
                            String req = text.length == 1 ? text[0].toString() : text[0] + ", " + text[1];
                            button.setText(text.length > 2 ? req + "..." : req);
                        } catch (Throwable t) {
                        }

                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    /**
     * Same flow as onClickStyles, using R.array.dance and selectedDance.
     */
    @OnClick(R.id.danceButton)
    protected void onClickDance(final Button button) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.dance)
                .itemsCallbackMultiChoice(selectedDance.toArray(new Integer[selectedDance.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        selectedDance.clear();
                        button.setSingleLine(true);
                        button.setText(select.toUpperCase());

                        try {
                            selectedDance.addAll(new ArrayList<Integer>(Arrays.asList(which)));
                            String req = text.length == 1 ? text[0].toString() : text[0] + ", " + text[1];
                            button.setText(text.length > 2 ? req + "..." : req);
                        } catch (Throwable t) {
                        }

                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    /**
     * This no-argument overload passes the toolbar field to the inherited setSupportActionBar,
     * then turns on the up arrow and sets the title.
     */
    private void setSupportActionBar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }

        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, EditMusicActivity.this);
    }

    /**
     * Returns a cancel result with an empty intent, so the caller gets no "USER" extra.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * The up arrow goes through onBackPressed, so it cancels in the same way as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }

        return b;
    }
}
