/*
 * Lets the user edit a person's performance profile: twelve subcategory checkboxes, one ethnicity
 * pick and a height. The user passed in the "ENTITY" extra is kept in a static field, and its
 * existing performance data, if any, fills the form. Saving checks that at least one box is
 * ticked, builds an ActorEntity with ids 1 to 12 and a 1-based ethnicity id, and sends it through
 * ActorBusiness.update. On success the updated user goes back under "USER" with RESULT_OK. Every
 * way out other than a successful save returns RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.bussines.ActorBusiness;
import agency.mimo.model.entities.ActorEntity;
import agency.mimo.model.entities.SubCategoryEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;
import horses.commons.helpers.RegexWatcher;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditActorActivity extends BaseActivity {
    @Bind(R.id.theatre) protected CheckBox theatre;
    @Bind(R.id.tv) protected CheckBox tv;
    @Bind(R.id.double1) protected CheckBox double1;
    @Bind(R.id.extras) protected CheckBox extras;
    @Bind(R.id.cinema) protected CheckBox cinema;
    @Bind(R.id.imitation) protected CheckBox imitation;
    @Bind(R.id.comedy) protected CheckBox comedy;
    @Bind(R.id.thriller) protected CheckBox thriller;
    @Bind(R.id.drama) protected CheckBox drama;
    @Bind(R.id.dance) protected CheckBox dance;
    @Bind(R.id.clown) protected CheckBox clown;
    @Bind(R.id.juggler) protected CheckBox juggler;
    @Bind(R.id.height) protected MaterialEditText height;
    @Bind(R.id.ethnicity) protected Button ethnicityButton;
    @BindString(R.string.title_performance_ask)protected String titleToolbar;
    @BindString(R.string.title_select) protected String select;
    /**
     * Zero-based index into R.array.ethnicity; -1 means nothing is chosen. Stored ethnicity ids
     * are this index plus one.
     */
    private int selectedEthnicity = -1;
    /**
     * Static, so it is shared by every instance and is replaced each time onCreate reads a new
     * "ENTITY" extra.
     */
    private static UserEntity userEntity;

    @Override
    protected int getView() {
        return R.layout.activity_signup_actor;
    }

    @Override
    protected void onCreate() {
        // Read before anything else, because loadProfile and onClickSave both reach the person
        // through this field.
        userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();
        height.addTextChangedListener(new RegexWatcher(height).validateMax(999));

        // Hides the soft keyboard only when a view already has focus, since the window token is
        // taken from that view.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Without stored performance data the form keeps its defaults: no boxes ticked, no
        // ethnicity (-1) and an empty height.
        if(userEntity.getPerson().getPerformance() != null) {
            loadProfile();
        }
    }

    private void loadProfile() {
        for (SubCategoryEntity sub : userEntity.getPerson().getPerformance().getSubCategories()) {
            // These subcategory ids must match the ones onClickSave sends. An id outside 1 to 12
            // has no case and is ignored.
            switch (sub.getIdSubcategory()) {
                case 1:
                    theatre.setChecked(true);
                    break;
                case 2:
                    tv.setChecked(true);
                    break;
                case 3:
                    double1.setChecked(true);
                    break;
                case 4:
                    extras.setChecked(true);
                    break;
                case 5:
                    cinema.setChecked(true);
                    break;
                case 6:
                    imitation.setChecked(true);
                    break;
                case 7:
                    comedy.setChecked(true);
                    break;
                case 8:
                    thriller.setChecked(true);
                    break;
                case 9:
                    drama.setChecked(true);
                    break;
                case 10:
                    dance.setChecked(true);
                    break;
                case 11:
                    clown.setChecked(true);
                    break;
                case 12:
                    juggler.setChecked(true);
                    break;
            }
        }

        // Turns the stored 1-based id into a list index. For example, id 3 gives index 2, and id 0
        // gives -1, which leaves the button text unchanged.
        selectedEthnicity = userEntity.getPerson().getPerformance().getEthnicity().getId() - 1;
        if (selectedEthnicity != -1)
            ethnicityButton.setText(Arrays.asList(getResources().getStringArray(R.array.ethnicity)).get(selectedEthnicity));
        height.setText(userEntity.getPerson().getPerformance().getHeight());
    }

    /**
     * Both the check and save controls run the same save path.
     */
    @OnClick(R.id.check)
    protected void onClickCheck() {
        onClickSave();
    }

    @OnClick(R.id.save)
    protected void onClickSave() {

        // Nothing is sent unless at least one subcategory is ticked. If none is, only an error
        // dialog is shown.
        if (!theatre.isChecked() &&
                !tv.isChecked() &&
                !double1.isChecked() &&
                !extras.isChecked() &&
                !cinema.isChecked() &&
                !imitation.isChecked() &&
                !comedy.isChecked() &&
                !thriller.isChecked() &&
                !drama.isChecked() &&
                !dance.isChecked() &&
                !clown.isChecked() &&
                !juggler.isChecked()) {

            new MaterialDialog.Builder(EditActorActivity.this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_model)
                    .positiveText(R.string.dialog_ok)
                    .show();

        } else {
            // A non-cancelable progress dialog. It is handed to ActorBusiness.update together with
            // the callback.
            MaterialDialog dialog = new MaterialDialog.Builder(EditActorActivity.this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ActorEntity actor = new ActorEntity();

            // Ids are added in checkbox order, so ticking theatre, cinema and drama gives 1, 5 and
            // 9 in that order. They are then joined with "-".
            List<Integer> subCategoriesList = new ArrayList<>();
            if (theatre.isChecked())
                subCategoriesList.add(1);
            if (tv.isChecked())
                subCategoriesList.add(2);
            if (double1.isChecked())
                subCategoriesList.add(3);
            if (extras.isChecked())
                subCategoriesList.add(4);
            if (cinema.isChecked())
                subCategoriesList.add(5);
            if (imitation.isChecked())
                subCategoriesList.add(6);
            if (comedy.isChecked())
                subCategoriesList.add(7);
            if (thriller.isChecked())
                subCategoriesList.add(8);
            if (drama.isChecked())
                subCategoriesList.add(9);
            if (dance.isChecked())
                subCategoriesList.add(10);
            if (clown.isChecked())
                subCategoriesList.add(11);
            if (juggler.isChecked())
                subCategoriesList.add(12);

            actor.setSubCategoriesArray(StringUtils.join(subCategoriesList.iterator(), "-"));
            // Converts back to the 1-based id. Index 2 is sent as 3, and no selection (-1) is sent
            // as 0.
            actor.setEthnicityId(selectedEthnicity != -1 ? selectedEthnicity + 1 : 0);
            actor.setHeight(height.getText().toString());

            ActorBusiness.update(userEntity.getPerson(), actor, this, dialog, new SuccessCallback<UserEntity>() {
                @Override
                public void done(UserEntity entity) {

                    // The updated user is returned to the caller under the "USER" key.

                    new MaterialDialog.Builder(EditActorActivity.this)
                            .title(R.string.dialog_success)
                            .content(R.string.dialog_success_helper)
                            .positiveText(R.string.dialog_ok)
                            .show();

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("USER", entity);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            });
        }
    }
    @OnClick(R.id.ethnicity)
    protected void onClickEthnicity(final Button button) {

        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.ethnicity)
                .itemsCallbackSingleChoice(selectedEthnicity, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // First resets the choice and shows the upper-cased "select" placeholder.
                        // The picked index and its label are then applied inside the try.
                        selectedEthnicity = -1;
                        button.setSingleLine(true);
                        button.setText(select.toUpperCase());
                        try {
                            selectedEthnicity = which;
                            button.setText(text);
                        } catch (Throwable e) { /* no-op */ }
                        // Returning true accepts the selection.
                        return true;
                    }
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    private void setSupportActionBar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }
        // Colours the toolbar after it has become the support action bar.
        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, EditActorActivity.this);
    }

    @OnClick(R.id.cancel)
    protected void onClickCancel() {
        onBackPressed();
    }

    /**
     * Does not call super. The cancel button, the toolbar's home arrow and the back key all end
     * here with RESULT_CANCELED and an empty intent.
     */
    @Override
    public void onBackPressed() {

        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
