/*
 * Second step of signing up a person as an actor: the user ticks one or more performance
 * categories, may pick an ethnicity from a list and enter a height, then saves. onClickSave checks
 * that at least one category is ticked and shows a blocking progress dialog. It then packs the
 * ticks, the ethnicity choice and the height into an ActorEntity and hands it, with the
 * PersonEntity from init, to PersonBusiness.createPersonActor. A successful save ends the activity
 * with RESULT_OK, while cancel, back and the toolbar home arrow end it with RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.ActorEntity;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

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
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class SignUpActorActivity extends BaseActivity {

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

	@BindString(R.string.title_performance_ask) protected String titleToolbar;
	@BindString(R.string.title_select) protected String select;

	/**
	 * Person data carried over from the previous step; init sets it, onCreate replaces it with the
	 * copy read back from the ENTITY extra, and it is the entity sent when saving.
	 */
	private static PersonEntity personEntity;

	/**
	 * Progress dialog of the save in flight, kept so the failure callback can dismiss it.
	 */
	private MaterialDialog dialog;
    /**
     * Zero-based index of the chosen row in the ethnicity array, or -1 while none has been chosen;
     * onClickSave turns it into the ethnicity id sent with the actor.
     */
    private int selectedEthnicity = -1;

	/**
	 * Builds the intent that opens this screen, storing the entity both in the static field and as
	 * the ENTITY extra.
	 */
	public static Intent init(Context currentActivity, PersonEntity personEntity) {
		SignUpActorActivity.personEntity = personEntity;
		return new Intent(currentActivity, SignUpActorActivity.class).putExtra("ENTITY", personEntity);
	}

	@Override protected int getView() {
		return R.layout.activity_signup_actor;
	}

	@Override protected void onCreate() {
		personEntity = (PersonEntity) getIntent().getSerializableExtra("ENTITY");
		setSupportActionBar();

		// Listeners
		height.addTextChangedListener(new RegexWatcher(height).validateMax(999));

		// Hides the soft keyboard if a view already has focus when the screen opens.
		if (null != this.getCurrentFocus()) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * The check view and the save button run the same save path.
	 */
	@OnClick(R.id.check) protected void onClickCheck() {
		onClickSave();
	}

	/**
	 * Validation only requires one ticked category; ethnicity and height are optional, so an empty
	 * height field is sent as an empty string and no ethnicity as id 0 (a chosen row at index 2
	 * becomes id 3).
	 */
	@OnClick(R.id.save) protected void onClickSave() {
		// Validate form is complete
		if (!theatre.isChecked() && !tv.isChecked() && !double1.isChecked() && !extras.isChecked()
			&& !cinema.isChecked() && !imitation.isChecked() && !comedy.isChecked() && !thriller.isChecked()
			&& !drama.isChecked() && !dance.isChecked() && !clown.isChecked() && !juggler.isChecked()) {
			// Show dialog error
			new MaterialDialog.Builder(this)
				.title(R.string.dialog_error_signup_incomplete)
				.content(R.string.dialog_error_signup_model)
				.positiveText(R.string.dialog_ok)
				.show();
		} else {
			// Show waiting dialog
			dialog = new MaterialDialog.Builder(this)
				.title(R.string.dialog_connecting)
				.content(R.string.dialog_wait)
				.progress(true, 0)
				.cancelable(false)
				.show();

			// Create model to save
			ActorEntity actorEntity = new ActorEntity();

			// Select sub categories
			List<Integer> subCategories = new ArrayList<>();
			// Each ticked box adds its fixed category id, 1 for theatre up to 12 for juggler, in
			// box order; with theatre and drama ticked the list is [1, 9], joined with a dash as
			// "1-9".
			if (theatre.isChecked()) {
				subCategories.add(1);
			}
			if (tv.isChecked()) {
				subCategories.add(2);
			}
			if (double1.isChecked()) {
				subCategories.add(3);
			}
			if (extras.isChecked()) {
				subCategories.add(4);
			}
			if (cinema.isChecked()) {
				subCategories.add(5);
			}
			if (imitation.isChecked()) {
				subCategories.add(6);
			}
			if (comedy.isChecked()) {
				subCategories.add(7);
			}
			if (thriller.isChecked()) {
				subCategories.add(8);
			}
			if (drama.isChecked()) {
				subCategories.add(9);
			}
			if (dance.isChecked()) {
				subCategories.add(10);
			}
			if (clown.isChecked()) {
				subCategories.add(11);
			}
			if (juggler.isChecked()) {
				subCategories.add(12);
			}
			actorEntity.setSubCategoriesArray(StringUtils.join(subCategories.iterator(), "-"));

            // Selected ethnicity
            actorEntity.setEthnicityId(selectedEthnicity == -1 ? 0 : selectedEthnicity + 1);

			// Height
			actorEntity.setHeight(height.getText().toString());

			// Try to create person
			PersonBusiness.createPersonActor(personEntity, actorEntity, new SuccessCallback<UserEntity>() {
				// On success the success dialog is shown, the result is set and the activity
				// finishes straight away.
				@Override
				public void done(UserEntity userEntity) {
					new MaterialDialog.Builder(SignUpActorActivity.this)
						.title(R.string.dialog_success)
						.content(R.string.dialog_success_helper)
						.positiveText(R.string.dialog_ok)
						.show();
					// RESULT_OK tells the caller the actor was created; the empty intent carries
					// no data.
					setResult(RESULT_OK, new Intent());
					finish();
				}
			}, new ErrorCallback() {
				@Override
				public void failure() {
					// Dismissing the progress dialog makes the form usable again, and the activity
					// stays open so the user can retry.
					dialog.dismiss();
					// Show dialog error
					new MaterialDialog.Builder(SignUpActorActivity.this)
						.title(R.string.dialog_ups)
						.content(R.string.dialog_ups_error)
						.positiveText(R.string.dialog_ok)
						.show();
				}
			});
		}
	}

	/**
	 * Shows the ethnicity list as a single-choice dialog with the current choice preselected (none
	 * when the index is -1); each pick stores the row index and puts the row's text on the button.
	 */
	@OnClick(R.id.ethnicity) protected void onClickEthnicity(final Button button) {
		new MaterialDialog.Builder(this)
			.title(R.string.title_select)
			.items(R.array.ethnicity)
			.itemsCallbackSingleChoice(selectedEthnicity, (dialog, view, which, text) -> {
				// The field and the button label are first reset to -1 and the uppercased select
				// string, then overwritten with the picked row; returning true lets the dialog
				// accept the choice.
				selectedEthnicity = -1;
				button.setSingleLine();
				button.setText(select.toUpperCase());
				try {
					selectedEthnicity = which;
					button.setText(text);
				} catch (Throwable t) {
				}
				return true;
			})
			.positiveText(R.string.dialog_ok)
			.show();
	}

	/**
	 * Private overload of the same name: installs the inherited toolbar as the action bar, shows
	 * the up arrow, sets the question title and tints the toolbar white.
	 */
	private void setSupportActionBar() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(titleToolbar);
		}
		ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
	}

	@OnClick(R.id.cancel) protected void onClickCancel() {
		onBackPressed();
	}

	/**
	 * Back, the cancel button and the home arrow all come here, so every exit without saving
	 * reports RESULT_CANCELED to the caller.
	 */
	@Override public void onBackPressed() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar up arrow arrives as android.R.id.home.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
