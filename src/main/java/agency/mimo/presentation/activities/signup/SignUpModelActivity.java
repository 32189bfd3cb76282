/*
 * Collects a person's modeling profile during sign-up and submits it. init stores the PersonEntity
 * and packs it into the launch Intent, and onCreate reads it back, sets up the toolbar and limits
 * the height field. The eye, hair, ethnicity and type buttons open choice dialogs whose picked
 * indexes live in activity fields. onClickSave turns those indexes, the three category checkboxes
 * and the nine measurement fields into a ModelingEntity, sends it with
 * PersonBusiness.createPersonModeling and finishes with RESULT_OK on success. Cancel, back and the
 * home arrow all finish with RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.ModelingEntity;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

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
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SignUpModelActivity extends BaseActivity {

	@BindString(R.string.title_model_ask) protected String titleToolbar;
	@BindString(R.string.title_select) protected String select;

	@Bind(R.id.professional) protected CheckBox professional;
	@Bind(R.id.news) protected CheckBox news;
	@Bind(R.id.hostess) protected CheckBox hostess;

	@Bind(R.id.height) protected MaterialEditText height;
	@Bind(R.id.chest) protected MaterialEditText chest;
	@Bind(R.id.waist) protected MaterialEditText waist;
	@Bind(R.id.hips) protected MaterialEditText hips;
	@Bind(R.id.dresssize) protected MaterialEditText dresssize;
	@Bind(R.id.sizejacket) protected MaterialEditText sizejacket;
	@Bind(R.id.sizeneck) protected MaterialEditText sizeneck;
	@Bind(R.id.sizeshoes) protected MaterialEditText sizeshoes;
	@Bind(R.id.sizetrousers) protected MaterialEditText sizetrousers;

	/**
	 * Static, so it is shared across instances; init sets it before launch and onCreate replaces
	 * it with the copy deserialized from the Intent extra.
	 */
	private static PersonEntity personEntity;

	private MaterialDialog dialog;

	/**
	 * Each holds a zero-based index into its string array, with -1 meaning nothing chosen; the
	 * value is also passed to the dialog as the preselected item.
	 */
	private int selectedEthnicity = -1;
	private int selectedEye = -1;
	private int selectedHair = -1;
	/**
	 * Zero-based indexes of the chosen model types, rebuilt on each confirmation of the
	 * multi-choice dialog.
	 */
	private List<Integer> selectedType = new ArrayList<>();

	public static Intent init(Context context, PersonEntity personEntity) {
		SignUpModelActivity.personEntity = personEntity;
		return new Intent(context, SignUpModelActivity.class).putExtra("ENTITY", personEntity);
	}

	@Override
	protected int getView() {
		return R.layout.activity_signup_model;
	}

	@Override
	protected void onCreate() {
		// Reads the entity from the extra put by init, so a launch without that Intent gives null
		// here.
		personEntity = (PersonEntity) getIntent().getSerializableExtra("ENTITY");
		setSupportActionBar();

		// Only height gets a RegexWatcher with validateMax(999); the other measurement fields
		// accept any text.
		height.addTextChangedListener(new RegexWatcher(height).validateMax(999));

		if (getCurrentFocus() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					0);
		}
	}

	@OnClick(R.id.eye)
	protected void onClickEye(final Button button) {
		new MaterialDialog.Builder(this)
				.title(R.string.title_select)
				.items(R.array.color_eye)
				.itemsCallbackSingleChoice(selectedEye, new MaterialDialog.ListCallbackSingleChoice() {
					@Override
					public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
						// The button shows the uppercase select label unless setting the chosen
						// text succeeds; returning true accepts the selection.
						selectedEye = -1;
						button.setSingleLine(true);
						button.setText(select.toUpperCase());
						try {
							selectedEye = which;
							button.setText(text);
						} catch (Throwable ignored) {
						}
						return true;
					}
				})
				.positiveText(R.string.dialog_ok)
				.show();
	}

	@OnClick(R.id.hair)
	protected void onClickHair(final Button button) {
		new MaterialDialog.Builder(this)
				.title(R.string.title_select)
				.items(R.array.color_hair)
				.itemsCallbackSingleChoice(selectedHair, new MaterialDialog.ListCallbackSingleChoice() {
					@Override
					public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
						selectedHair = -1;
						button.setSingleLine(true);
						button.setText(select.toUpperCase());
						try {
							selectedHair = which;
							button.setText(text);
						} catch (Throwable ignored) {
						}
						return true;
					}
				})
				.positiveText(R.string.dialog_ok)
				.show();
	}

	@OnClick(R.id.ethnicity)
	protected void onClickEthnicity(final Button button) {
		new MaterialDialog.Builder(this)
				.title(R.string.title_select)
				.items(R.array.ethnicity)
				.itemsCallbackSingleChoice(selectedEthnicity, new MaterialDialog.ListCallbackSingleChoice() {
					@Override
					public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
						selectedEthnicity = -1;
						button.setSingleLine(true);
						button.setText(select.toUpperCase());
						try {
							selectedEthnicity = which;
							button.setText(text);
						} catch (Throwable ignored) {
						}
						return true;
					}
				})
				.positiveText(R.string.dialog_ok)
				.show();
	}

	@OnClick(R.id.type)
	protected void onClickType(final Button button) {
		new MaterialDialog.Builder(this)
				.title(R.string.title_select)
				.items(R.array.subcategory_model_type)
				.itemsCallbackMultiChoice(selectedType.toArray(new Integer[selectedType.size()]),
						new MaterialDialog.ListCallbackMultiChoice() {
							@Override
							public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
								// Replaces the whole previous selection with the confirmed
								// indexes; for example, picking the first and third types gives
								// [0, 2].
								selectedType.clear();
								button.setSingleLine(true);
								button.setText(select.toUpperCase());
								try {
									selectedType.addAll(new ArrayList<>(Arrays.asList(which)));
									// The label shows at most two item texts: one pick shows it
									// alone, two show "A, B", and three or more show "A, B...".
									// With nothing picked, text[0] throws and the catch swallows
									// it, so the button keeps the select label while selectedType
									// stays empty.
									String showText = (text.length == 1) ? text[0].toString() : text[0] + ", " + text[1];
									showText = text.length > 2 ? showText + "..." : showText;
									button.setText(showText);
								} catch (Throwable ignored) {
								}
								return true;
							}
						})
				.positiveText(R.string.dialog_ok)
				.show();
	}

	@OnClick(R.id.check)
	protected void onClickCheck() {
		onClickSave();
	}

	@OnClick(R.id.save)
	protected void onClickSave() {
		// At least one of the three category boxes must be checked; otherwise only an error dialog
		// is shown and nothing is sent.
		if (!professional.isChecked() && !news.isChecked() && !hostess.isChecked()) {
			new MaterialDialog.Builder(this)
					.title(R.string.dialog_error_signup_incomplete)
					.content(R.string.dialog_error_signup_model)
					.positiveText(R.string.dialog_ok)
					.show();
		} else {
			// Non-cancelable progress dialog, kept in a field so the failure callback can dismiss
			// it.
			dialog = new MaterialDialog.Builder(SignUpModelActivity.this)
					.title(R.string.dialog_connecting)
					.content(R.string.dialog_wait)
					.progress(true, 0)
					.cancelable(false)
					.show();

			ModelingEntity modeling = new ModelingEntity();

			// Categories map to fixed codes 1, 2 and 3 in checkbox order; for example,
			// professional and hostess checked give [1, 3], which is joined with "-".
			List<Integer> subCategoriesList = new ArrayList<Integer>();
			if (professional.isChecked())
				subCategoriesList.add(1);
			if (news.isChecked())
				subCategoriesList.add(2);
			if (hostess.isChecked())
				subCategoriesList.add(3);
			modeling.setSubCategoriesArray(StringUtils.join(subCategoriesList.iterator(), "-"));

			List<String> selectedTypeList = new ArrayList<String>();
			for (Integer item : selectedType) {
				// The integer addition runs before the string concatenation, so indexes become
				// one-based and get a "/1" suffix; selection [0, 2] yields "1/1" and "3/1".
				selectedTypeList.add(item + 1 + "/1");
			}
			modeling.setAlternativesArray(StringUtils.join(selectedTypeList.iterator(), "-"));

			// Ethnicity is sent one-based with 0 for none: index 2 becomes 3, and -1 becomes 0.
			modeling.setEthnicityId(selectedEthnicity != -1 ? selectedEthnicity + 1 : 0);
			// Hair and eye colors stay zero-based strings, so no choice is sent as "-1".
			modeling.setHairColor(String.valueOf(selectedHair));
			modeling.setEyeColor(String.valueOf(selectedEye));

			// Measurements are sent as raw text, empty strings included.
			modeling.setHeight(height.getText().toString());
			modeling.setBreast(chest.getText().toString());
			modeling.setWaist(waist.getText().toString());
			modeling.setHips(hips.getText().toString());
			modeling.setDressSize(dresssize.getText().toString());
			modeling.setCoatSize(sizejacket.getText().toString());
			modeling.setNeckSize(sizeneck.getText().toString());
			modeling.setShoesSize(sizeshoes.getText().toString());
			modeling.setPantsSize(sizetrousers.getText().toString());

			PersonBusiness.createPersonModeling(personEntity, modeling, new SuccessCallback<UserEntity>() {
				@Override
				public void done(UserEntity userEntity) {
					new MaterialDialog.Builder(SignUpModelActivity.this)
							.title(R.string.dialog_success)
							.content(R.string.dialog_success_helper)
							.positiveText(R.string.dialog_ok)
							.show();
					// Returns RESULT_OK with an empty Intent to the activity that started this
					// one.
					setResult(RESULT_OK, new Intent());
					finish();
				}
			}, new ErrorCallback() {
				@Override
				public void failure() {
					// Hides the progress dialog and leaves the screen open, so the user can press
					// save again.
					dialog.dismiss();
					new MaterialDialog.Builder(SignUpModelActivity.this)
							.title(R.string.dialog_ups)
							.content(R.string.dialog_ups_error)
							.positiveText(R.string.dialog_ok)
							.show();
				}
			});
		}
	}

	@OnClick(R.id.cancel)
	protected void onClickCancel() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Every exit other than a successful save reports RESULT_CANCELED; cancel and the toolbar
		// home arrow route here too.
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home arrow is handled here; other items go to the base class, whose answer is
		// returned.
		boolean handled = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

    /* Helpers */

	private void setSupportActionBar() {
		// The up arrow and title are set only when an action bar exists, while the toolbar
		// colorizing below runs either way.
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(titleToolbar);
		}
		ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
	}
}
