/*
 * Lets the user choose which artist subcategories apply to their profile and saves that choice.
 * onCreate reads the UserEntity passed under "ENTITY" and sets up the toolbar. If the person
 * already has an artist record, loadProfile ticks the matching boxes. Saving needs at least one
 * ticked box. It turns the ticked boxes into numeric ids and sends them to ArtistBusiness.update,
 * and on success it returns the updated user to the caller under "USER" with RESULT_OK. Back and
 * the toolbar home arrow both close with RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.bussines.ArtistBusiness;
import agency.mimo.model.entities.ArtistEntity;
import agency.mimo.model.entities.SubCategoryEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditArtistActivity extends BaseActivity {

    @Bind(R.id.sculpture)
    protected CheckBox sculpture;
    @Bind(R.id.graffiti)
    protected CheckBox graffiti;
    @Bind(R.id.painting)
    protected CheckBox painting;
    @Bind(R.id.mural)
    protected CheckBox mural;
    @Bind(R.id.drawing)
    protected CheckBox drawing;
    @Bind(R.id.ceramic)
    protected CheckBox ceramic;
    @Bind(R.id.others)
    protected CheckBox others;
    @BindString(R.string.title_select)
    protected String select;
    @BindString(R.string.title_artist_ask)
    protected String titleToolbar;
    /**
     * Static, so every instance of this activity shares the user read in the latest onCreate;
     * loadProfile and onClickSave both read it from here.
     */
    private static UserEntity userEntity;

    @Override
    protected int getView() {
        return R.layout.activity_signup_artist;
    }

    @Override
    protected void onCreate() {
        // The cast is unchecked, so the caller must put a UserEntity with a person under "ENTITY";
        // every later step dereferences it.
        userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hand to hideSoftInputFromWindow, so the keyboard is only hidden when something is
        // focused.
        if (this.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        // A person without an artist record skips loadProfile, so a new profile starts with all
        // seven boxes unticked.
        if (userEntity.getPerson().getArtist() != null)
            loadProfile();
    }

    private void loadProfile() {
        // Each id ticks one box: 1 sculpture, 2 graffiti, 3 painting, 4 mural, 5 drawing, 6
        // ceramic, 7 others. Ids outside 1..7 match no case and are ignored, and a repeated id
        // just ticks the same box again. Boxes are only set here, never cleared.
        for (SubCategoryEntity subCategoryEntity : userEntity.getPerson().getArtist().getSubCategories()) {
            switch (subCategoryEntity.getIdSubcategory()) {
                case 1:
                    sculpture.setChecked(true);
                    break;
                case 2:
                    graffiti.setChecked(true);
                    break;
                case 3:
                    painting.setChecked(true);
                    break;
                case 4:
                    mural.setChecked(true);
                    break;
                case 5:
                    drawing.setChecked(true);
                    break;
                case 6:
                    ceramic.setChecked(true);
                    break;
                case 7:
                    others.setChecked(true);
                    break;
            }
        }
    }

    /**
     * The check button delegates to onClickSave, so both buttons share one validation and save
     * path.
     */
    @OnClick(R.id.check)
    protected void onClickCheck() {
        onClickSave();
    }


    @OnClick(R.id.save)
    protected void onClickSave() {
        // If all seven boxes are unticked, only the error dialog is shown and nothing is sent.
        if (!sculpture.isChecked() && !graffiti.isChecked() && !painting.isChecked() &&
                !mural.isChecked() && !drawing.isChecked() && !ceramic.isChecked() && !others.isChecked()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_model)
                    .positiveText(R.string.dialog_ok)
                    .show();
        } else {
            // This progress dialog cannot be dismissed by the user and is handed to
            // ArtistBusiness.update along with this activity.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ArtistEntity artist = new ArtistEntity();
            // Ids are added in the fixed order below, so the list is always ascending whatever
            // order the boxes were ticked in. For example, ticking mural then sculpture gives [1,
            // 4], which is passed with the separator "-".
            List<Integer> subCategoriesList = new ArrayList<>();

            if (sculpture.isChecked())
                subCategoriesList.add(1);
            if (graffiti.isChecked())
                subCategoriesList.add(2);
            if (painting.isChecked())
                subCategoriesList.add(3);
            if (mural.isChecked())
                subCategoriesList.add(4);
            if (drawing.isChecked())
                subCategoriesList.add(5);
            if (ceramic.isChecked())
                subCategoriesList.add(6);
            if (others.isChecked())
                subCategoriesList.add(7);
            artist.setSubCategoriesArray(StringUtils.join(subCategoriesList.iterator(), "-"));
            artist.setAlternativesArray("");

            // The callback builds the success dialog and then calls finish right away, setting
            // RESULT_OK with the user as the "USER" extra for the caller.
            ArtistBusiness.update(userEntity.getPerson(), artist, this, dialog, user -> {
                new MaterialDialog.Builder(this)
                        .title(R.string.dialog_success)
                        .content(R.string.dialog_success_helper)
                        .positiveText(R.string.dialog_ok)
                        .show();
                Intent intent = new Intent();
                intent.putExtra("USER", user);
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }
    }

    /**
     * This private helper shares its name with the framework method. The one-argument call on the
     * next line is the framework's setSupportActionBar, which installs the inherited toolbar
     * field.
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
        // The empty intent with RESULT_CANCELED tells the caller that nothing changed.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resultBase;
        switch (item.getItemId()) {
            // The home arrow enabled in setSupportActionBar goes through onBackPressed, so both
            // exits cancel the same way.
            case android.R.id.home:
                onBackPressed();
                resultBase = true;
                break;
            default:
                resultBase = super.onOptionsItemSelected(item);
                break;
        }
        return resultBase;
    }

}
