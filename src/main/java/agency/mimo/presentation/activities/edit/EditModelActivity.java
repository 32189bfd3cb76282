/*
 * Edits a user's modeling profile. onCreate reads the UserEntity passed as the "ENTITY" extra and,
 * when it has modeling data, fills the checkboxes, picker buttons and measurement fields from it.
 * The picker dialogs keep zero-based positions into string-array resources in the selected*
 * fields. onClickSave turns that state into a ModelingEntity and hands it to ModelBusiness.update.
 * A successful update returns the updated user under "USER" with RESULT_OK. Cancel, back and the
 * toolbar home arrow all return RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.edit;

import agency.mimo.R;
import agency.mimo.bussines.ModelBusiness;
import agency.mimo.model.entities.AlternativeEntity;
import agency.mimo.model.entities.ModelingEntity;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;
import horses.commons.helpers.RegexWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditModelActivity extends BaseActivity {

    /**
     * Static, so every instance shares it. It is assigned in onCreate and read by loadProfile and
     * onClickSave.
     */
    private static UserEntity userEntity;

    /**
     * Each single-choice value is a zero-based index into its string array, with -1 meaning
     * nothing is chosen. Ethnicity is stored one-based on the entity, while hair and eye are
     * stored as the index string itself.
     */
    private int selectedEthnicity = -1;
    private int selectedEye = -1;
    private int selectedHair = -1;
    /**
     * Zero-based indices into subcategory_model_type, converted to one-based alternative ids on
     * save.
     */
    private List<Integer> selectedType = new ArrayList<>();

    @Bind(R.id.news)
    protected CheckBox news;

    @Bind(R.id.hostess)
    protected CheckBox hostess;

    @Bind(R.id.professional)
    protected CheckBox professional;

    @Bind(R.id.type)
    protected Button typeButton;

    @Bind(R.id.ethnicity)
    protected Button ethnicityButton;

    @Bind(R.id.hair)
    protected Button hairButton;

    @Bind(R.id.eye)
    protected Button eyeButton;

    @Bind(R.id.height)
    protected MaterialEditText height;

    @Bind(R.id.chest)
    protected MaterialEditText chest;

    @Bind(R.id.waist)
    protected MaterialEditText waist;

    @Bind(R.id.hips)
    protected MaterialEditText hips;

    @Bind(R.id.dresssize)
    protected MaterialEditText dresssize;

    @Bind(R.id.sizejacket)
    protected MaterialEditText sizejacket;

    @Bind(R.id.sizeneck)
    protected MaterialEditText sizeneck;

    @Bind(R.id.sizeshoes)
    protected MaterialEditText sizeshoes;

    @Bind(R.id.sizetrousers)
    protected MaterialEditText sizetrousers;

    @BindString(R.string.title_model_ask)
    protected String titleToolbar;

    @BindString(R.string.title_select)
    protected String select;

    @Override
    protected int getView() {
        return R.layout.activity_signup_model;
    }

    @Override
    protected void onCreate() {
        // getPerson() is called on this entity without a null check, so the "ENTITY" extra must be
        // present.
        userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();
        // The height field gets a RegexWatcher configured with a maximum of 999.
        height.addTextChangedListener(new RegexWatcher(height).validateMax(999));

        // Hides the soft keyboard, but only if some view already has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // Without modeling data, the selections stay -1 and the fields stay empty.
        if (userEntity.getPerson().getModeling() != null) {
            loadProfile();
        }
    }

    private void loadProfile() {
        for (SubCategoryEntity subcategory : userEntity.getPerson().getModeling().getSubCategories()) {
            // Subcategory ids 1, 2 and 3 map to professional, news and hostess, the same mapping
            // onClickSave uses when writing them back. Any other id is ignored.
            switch (subcategory.getIdSubcategory()) {
                case 1:
                    professional.setChecked(true);
                    break;
                case 2:
                    news.setChecked(true);
                    break;
                case 3:
                    hostess.setChecked(true);
                    break;
            }
        }

        List<String> type = new ArrayList<>();

        for (AlternativeEntity alternativeEntity : userEntity.getPerson().getModeling().getAlternatives()) {

            // Only alternatives for question 1 are model types. idAlternative is one-based: for
            // example, id 3 becomes index 2 and the third entry of subcategory_model_type.
            switch (alternativeEntity.getIdQuestion()) {
                case 1:
                    selectedType.add(alternativeEntity.getIdAlternative() - 1);
                    type.add(Arrays.asList(getResources().getStringArray(R.array.subcategory_model_type)).get(alternativeEntity.getIdAlternative() - 1));
                    break;
            }
        }

        // The label shows the first one or two names, plus "..." when there are more. For example,
        // [A, B, C] gives "A, B...". An empty list makes get(0) throw, which is caught, so the
        // button keeps its layout text.
        try {
            String typeString = (type.size() == 1) ? type.get(0) : type.get(0) + ", " + type.get(1);
            typeButton.setText((type.size() > 2) ? typeString + "..." : typeString);
        } catch (Exception ignored) {
        }

        // The entity's ethnicity id 0 becomes -1 here, which skips the label. The save step
        // reverses this, turning -1 back into 0.
        selectedEthnicity = userEntity.getPerson().getModeling().getEthnicity().getId() - 1;

        if (selectedEthnicity != -1) {
            ethnicityButton.setText(Arrays.asList(getResources().getStringArray(R.array.ethnicity)).get(selectedEthnicity));
        }

        // Hair and eye colors are stored as index strings and parsed directly, so "-1" leaves the
        // button label unchanged.
        selectedHair = Integer.parseInt(userEntity.getPerson().getModeling().getHairColor());

        if (selectedHair != -1) {
            hairButton.setText(Arrays.asList(getResources().getStringArray(R.array.color_hair)).get(selectedHair));
        }

        selectedEye = Integer.parseInt(userEntity.getPerson().getModeling().getEyeColor());

        if (selectedEye != -1) {
            eyeButton.setText(Arrays.asList(getResources().getStringArray(R.array.color_eye)).get(selectedEye));
        }

        height.setText(userEntity.getPerson().getModeling().getHeight());
        chest.setText(userEntity.getPerson().getModeling().getBreast());
        waist.setText(userEntity.getPerson().getModeling().getWaist());
        hips.setText(userEntity.getPerson().getModeling().getHips());
        dresssize.setText(userEntity.getPerson().getModeling().getDressSize());
        sizejacket.setText(userEntity.getPerson().getModeling().getCoatSize());
        sizeneck.setText(userEntity.getPerson().getModeling().getNeckSize());
        sizeshoes.setText(userEntity.getPerson().getModeling().getShoesSize());
        sizetrousers.setText(userEntity.getPerson().getModeling().getPantsSize());
    }

    /**
     * The check button behaves exactly like save.
     */
    @OnClick(R.id.check)
    protected void onClickCheck() {
        onClickSave();
    }

    @OnClick(R.id.save)
    protected void onClickSave() {
        // At least one subcategory must be ticked. Otherwise the error dialog in the else branch
        // is shown and nothing is sent.
        if (professional.isChecked() || news.isChecked() || hostess.isChecked()) {
            // This non-cancelable progress dialog is passed to ModelBusiness.update together with
            // the success callback.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ModelingEntity model = new ModelingEntity();

            List<Integer> subCategoriesList = new ArrayList<>();

            if (professional.isChecked()) {
                subCategoriesList.add(1);
            }

            if (news.isChecked()) {
                subCategoriesList.add(2);
            }

            if (hostess.isChecked()) {
                subCategoriesList.add(3);
            }

            // Subcategory ids are joined with "-". For example, professional plus hostess gives
            // "1-3".
            model.setSubCategoriesArray(StringUtils.join(subCategoriesList.iterator(), "-"));

            List<String> selectedTypeList = new ArrayList<>();

            // Each type becomes "id/1", pairing the one-based alternative id with question 1. For
            // example, indices [0, 2] give "1/1-3/1".
            for (Integer item : selectedType) {
                selectedTypeList.add((item + 1) + "/1");
            }

            model.setAlternativesArray(StringUtils.join(selectedTypeList.iterator(), "-"));
            model.setEthnicityId(selectedEthnicity != -1 ? selectedEthnicity + 1 : 0);
            // Hair and eye are sent as the raw index, so -1 is sent as "-1".
            model.setHairColor(String.valueOf(selectedHair));
            model.setEyeColor(String.valueOf(selectedEye));
            model.setHeight(height.getText().toString());
            model.setBreast(chest.getText().toString());
            model.setWaist(waist.getText().toString());
            model.setHips(hips.getText().toString());
            model.setDressSize(dresssize.getText().toString());
            model.setCoatSize(sizejacket.getText().toString());
            model.setNeckSize(sizeneck.getText().toString());
            model.setShoesSize(sizeshoes.getText().toString());
            model.setPantsSize(sizetrousers.getText().toString());

            // On success, a confirmation dialog is shown and the returned user is sent back to the
            // caller before the activity finishes.
            ModelBusiness.update(userEntity.getPerson(), model, this, dialog, user -> {
                new MaterialDialog.Builder(this)
                        .title(R.string.dialog_success)
                        .content(R.string.dialog_success_helper)
                        .positiveText(R.string.dialog_ok)
                        .show();

                Intent returnIntent = new Intent();
                returnIntent.putExtra("USER", user);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            });
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_model)
                    .positiveText(R.string.dialog_ok)
                    .show();
        }
    }

    @OnClick(R.id.eye)
    protected void onClickEye(Button button) {
        // The dialog opens with the current index preselected. The callback writes the new index
        // and label.
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.color_eye)
                .itemsCallbackSingleChoice(selectedEye, (dialog, view, which, text) -> {
                    // The index and label are reset to the uppercase placeholder first, so the
                    // placeholder remains if setting the chosen text throws.
                    selectedEye = -1;
                    button.setSingleLine(true);
                    button.setText(select.toUpperCase());

                    try {
                        selectedEye = which;
                        button.setText(text);
                    } catch (Throwable ignored) {
                    }

                    // Returning true lets the dialog accept the chosen item.
                    return true;
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @OnClick(R.id.hair)
    protected void onClickHair(Button button) {
        // Follows the same pattern as onClickEye, but for hair color and selectedHair.
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.color_hair)
                .itemsCallbackSingleChoice(selectedHair, (dialog, view, which, text) -> {
                    selectedHair = -1;
                    button.setSingleLine(true);
                    button.setText(select.toUpperCase());

                    try {
                        selectedHair = which;
                        button.setText(text);
                    } catch (Throwable ignored) {
                    }

                    return true;
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @OnClick(R.id.ethnicity)
    protected void onClickEthnicity(Button button) {
        // Follows the same pattern as onClickEye, but for ethnicity. On save, the index is stored
        // one-based.
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.ethnicity)
                .itemsCallbackSingleChoice(selectedEthnicity, (dialog, view, which, text) -> {
                    selectedEthnicity = -1;
                    button.setSingleLine(true);
                    button.setText(select.toUpperCase());

                    try {
                        selectedEthnicity = which;
                        button.setText(text);
                    } catch (Throwable ignored) {
                    }

                    return true;
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @OnClick(R.id.type)
    protected void onClickType(Button button) {
        // The dialog opens with the current type indices preselected. `which` holds the chosen
        // indices and `text` holds their labels in the same order.
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.subcategory_model_type)
                .itemsCallbackMultiChoice(selectedType.toArray(new Integer[selectedType.size()]), (dialog, which, text) -> {
                    // Clearing first means an empty selection leaves selectedType empty. In that
                    // case text[0] then throws, which is caught, and the placeholder label stays.
                    selectedType.clear();
                    button.setSingleLine(true);
                    button.setText(select.toUpperCase());

                    try {
                        selectedType.addAll(new ArrayList<>(Arrays.asList(which)));
                        String typeString = (text.length == 1) ? text[0].toString() : text[0] + ", " + text[1];
                        // Uses the same one-or-two-names label rule as loadProfile, with "..."
                        // added for more than two.
                        button.setText((text.length > 2) ? typeString + "..." : typeString);
                    } catch (Throwable ignored) {
                    }

                    return true;
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @OnClick(R.id.cancel)
    protected void onClickCancel() {
        onBackPressed();
    }

    /**
     * Always reports RESULT_CANCELED with an empty intent. The cancel button and the toolbar home
     * arrow also route here.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno;

        // The up arrow enabled in setSupportActionBar is handled as a back press. Other items go
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                retorno = true;
                break;
            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }

        return retorno;
    }

    private void setSupportActionBar() {
        // `toolbar` is not declared in this class and is passed as it stands. The title is set
        // only when an action bar was actually installed.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }

        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
    }
}
