/*
 * Collects a musician's profile during sign-up and sends it to the server. The person passed to
 * init is kept in a static field. onClickSave sends it along with a MusicEntity built from the
 * nine role check boxes and from three index lists. The style, instrument and dance dialogs fill
 * those lists, and each dialog seeds its checks from its own list and rewrites it, so choices
 * survive reopening. A successful save ends the activity with RESULT_OK, while back and the
 * toolbar home button end it with RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.MusicEntity;
import agency.mimo.model.entities.PersonEntity;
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
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignUpMusicActivity extends BaseActivity {

    @Bind(R.id.singer)
    protected CheckBox singer;

    @Bind(R.id.band)
    protected CheckBox band;

    @Bind(R.id.dj)
    protected CheckBox dj;

    @Bind(R.id.percussion)
    protected CheckBox percussion;

    @Bind(R.id.composer)
    protected CheckBox composer;

    @Bind(R.id.producer)
    protected CheckBox producer;

    @Bind(R.id.arranger)
    protected CheckBox arranger;

    @Bind(R.id.sessionmusician)
    protected CheckBox sessionmusician;

    @Bind(R.id.soundman)
    protected CheckBox soundman;

    @BindString(R.string.title_music_ask)
    protected String titleToolbar;

    @BindString(R.string.title_select)
    protected String select;

    /**
     * These lists hold the zero-based positions chosen in R.array.styles, instruments and dance,
     * and onClickSave turns them into 1-based codes.
     */
    private List<Integer> selectedStyles = new ArrayList<>();
    private List<Integer> selectedIns = new ArrayList<>();
    private List<Integer> selectedDance = new ArrayList<>();
    private MaterialDialog dialog;
    /**
     * The field is static, so every instance shares it and it outlives the activity. init and
     * onCreate both write it, and onClickSave reads it.
     */
    private static PersonEntity personEntity;

    /**
     * Stores the person both in the static field and as the ENTITY extra. onCreate later replaces
     * the static value with the one read back from the Intent.
     */
    public static Intent init(Context context, PersonEntity personEntity){
        SignUpMusicActivity.personEntity = personEntity;
        return new Intent(context, SignUpMusicActivity.class).putExtra("ENTITY", personEntity);
    }

    @Override
    protected int getView() {
        return R.layout.activity_signup_music;
    }

    @Override
    protected void onCreate() {
        personEntity = (PersonEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();

        // The keyboard is hidden only when a view has focus, because that view's window token is
        // needed to hide it.
        if(getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The check button and the save button run the same save.
     */
    @OnClick(R.id.check) protected void onClickCheck(){
        onClickSave();
    }

    @OnClick(R.id.save) protected void onClickSave(){

        // At least one role must be checked. With none checked, only an error dialog is shown and
        // nothing is sent.
        if(!singer.isChecked() && !band.isChecked() && !dj.isChecked() && !percussion.isChecked() && !composer.isChecked() && !producer.isChecked() && !arranger.isChecked() && !sessionmusician.isChecked() && !soundman.isChecked()){
            new MaterialDialog.Builder(SignUpMusicActivity.this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_model)
                    .positiveText(R.string.dialog_ok)
                    .show();

        }else{
            // The non-cancelable progress dialog is kept in a field so the failure callback can
            // dismiss it.
            dialog =  new MaterialDialog.Builder(SignUpMusicActivity.this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            MusicEntity musicEntity = new MusicEntity();

            List<Integer> subCategories = new ArrayList<>();

            // Role codes 1 to 9 follow the check box order, so the joined codes are always
            // ascending. With singer and dj checked, the joined value is "1-3".
            if(singer.isChecked()) subCategories.add(1);
            if(band.isChecked()) subCategories.add(2);
            if(dj.isChecked()) subCategories.add(3);
            if(percussion.isChecked()) subCategories.add(4);
            if(composer.isChecked()) subCategories.add(5);
            if(producer.isChecked()) subCategories.add(6);
            if(arranger.isChecked()) subCategories.add(7);
            if(sessionmusician.isChecked()) subCategories.add(8);
            if(soundman.isChecked()) subCategories.add(9);

            musicEntity.setSubCategoriesArray(StringUtils.join(subCategories.iterator(), "-"));

            // Each entry is "<1-based item index>/<list type>": 1 styles, 2 instruments, 3 dance
            List<String> styles = new ArrayList<>();

            // Example: styles at positions 0 and 2 plus instrument 1 give the entries "1/1", "3/1"
            // and "2/2", which join to "1/1-3/1-2/2".
            for (Integer in : selectedStyles) {
                styles.add((in+1) + "/1");
            }

            for (Integer in : selectedIns) {
                styles.add((in+1) + "/2");
            }

            for (Integer in : selectedDance) {
                styles.add((in+1) + "/3");
            }

            musicEntity.setAlternativesArray(StringUtils.join(styles.iterator(), "-"));


            // Sends the static person, not a field of this instance, together with the music data.
            PersonBusiness.createPersonMusic(SignUpMusicActivity.personEntity, musicEntity, new SuccessCallback<UserEntity>() {
                @Override
                public void done(UserEntity userEntity) {
                    new MaterialDialog.Builder(SignUpMusicActivity.this)
                            .title(R.string.dialog_success)
                            .content(R.string.dialog_success_helper)
                            .positiveText(R.string.dialog_ok)
                            .show();
                    // RESULT_OK tells the calling activity that the profile was created, and
                    // finish closes this screen.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                }
            }, new ErrorCallback() {
                @Override
                public void failure() {
                    // The progress dialog is dismissed before the error is shown, and the activity
                    // stays open so the user can press save again.
                    dialog.dismiss();
                    new MaterialDialog.Builder(SignUpMusicActivity.this)
                            .title(R.string.dialog_ups)
                            .content(R.string.dialog_ups_error)
                            .positiveText(R.string.dialog_ok)
                            .show();
                }
            });
        }
    }

    @OnClick(R.id.styles) protected void onClickStyles(Button selector){
        // The dialog opens with the previous choices already checked, taken from selectedStyles.
        new MaterialDialog.Builder(SignUpMusicActivity.this)
                .title(R.string.title_select)
                .items(R.array.styles)
                .itemsCallbackMultiChoice(selectedStyles.toArray(new Integer[selectedStyles.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // The list is cleared and the label reset before the try. When the dialog
                        // returns no choices, text[0] throws and the empty catch swallows it. The
                        // list is then left empty and the button keeps the upper-cased prompt.
                        selectedStyles.clear();

                        selector.setSingleLine(true);
                        selector.setText(select.toUpperCase());

                        try {
                            selectedStyles.addAll(new ArrayList<Integer>(Arrays.asList(which)));

                            String joined = "";

                            // The label shows at most two names. One choice "A" gives "A", two
                            // give "A, B", and three or more give "A, B...".
                            if (text.length == 1)
                                joined = text[0].toString();
                            else
                                joined = text[0] + ", " + text[1];

                            selector.setText(text.length > 2 ? joined + "..." : joined);

                        } catch (Throwable e) {}
                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @OnClick(R.id.instruments) protected void onClickIns(Button selector){
        // Same flow as onClickStyles, over R.array.instruments and selectedIns.
        new MaterialDialog.Builder(SignUpMusicActivity.this)
                .title(R.string.title_select)
                .items(R.array.instruments)
                .itemsCallbackMultiChoice(selectedIns.toArray(new Integer[selectedIns.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        selectedIns.clear();

                        selector.setSingleLine(true);
                        selector.setText(select.toUpperCase());


                        try {
                            selectedIns.addAll(new ArrayList<Integer>(Arrays.asList(which)));

                            String joined = "";

                            if (text.length == 1)
                                joined = text[0].toString();
                            else
                                joined = text[0] + ", " + text[1];

                            selector.setText(text.length > 2 ? joined + "..." : joined);

                        } catch (Throwable e) {
                        }
                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @OnClick(R.id.danceButton) protected void onClickDance(Button selector){
        // Same flow as onClickStyles, over R.array.dance and selectedDance.
        new MaterialDialog.Builder(SignUpMusicActivity.this)
                .title(R.string.title_select)
                .items(R.array.dance)
                .itemsCallbackMultiChoice(selectedDance.toArray(new Integer[selectedDance.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        selectedDance.clear();

                        selector.setSingleLine(true);
                        selector.setText(select.toUpperCase());

                        try {
                            selectedDance.addAll(new ArrayList<Integer>(Arrays.asList(which)));

                            String joined = "";

                            if (text.length == 1)
                                joined = text[0].toString();
                            else
                                joined = text[0] + ", " + text[1];

                            selector.setText(text.length > 2 ? joined + "..." : joined);

                        } catch (Throwable e) {
                        }
                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    /**
     * Installs the inherited toolbar as the action bar with an up arrow and the bound title, then
     * colors the toolbar with R.color.white.
     */
    private void setSupportActionBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }
        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
    }

    @Override
    public void onBackPressed() {
        // Back ends the flow with RESULT_CANCELED and an empty Intent, so the caller can tell it
        // apart from a successful save.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onHome = false;

        switch (item.getItemId()) {
            // The up arrow behaves exactly like back. Other items go to the superclass, whose
            // return value is passed on.
            case android.R.id.home:
                onBackPressed();
                onHome = true;
                break;
            default:
                onHome = super.onOptionsItemSelected(item);
                break;
        }

        return onHome;
    }
}
