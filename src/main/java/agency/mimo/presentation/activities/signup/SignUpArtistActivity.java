/*
 * Second step of signing up a person as an artist: the user ticks one or more art categories and
 * saves. onClickSave rejects an empty selection and shows a blocking progress dialog. It then
 * encodes the ticks as dash-joined ids in an ArtistEntity and passes it, with the PersonEntity
 * from init, to PersonBusiness.createPersonArtist. Success ends the activity with RESULT_OK, a
 * failure leaves it open after an error dialog, and cancel, back and the home arrow end it with
 * RESULT_CANCELED.
 */
package agency.mimo.presentation.activities.signup;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.ArtistEntity;
import agency.mimo.model.entities.PersonEntity;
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
import com.rey.material.widget.CheckBox;

import horses.camera.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SignUpArtistActivity extends BaseActivity {

	@Bind(R.id.sculpture) protected CheckBox sculpture;
	@Bind(R.id.graffiti) protected CheckBox graffiti;
	@Bind(R.id.painting) protected CheckBox painting;
	@Bind(R.id.mural) protected CheckBox mural;
	@Bind(R.id.drawing) protected CheckBox drawing;
	@Bind(R.id.ceramic) protected CheckBox ceramic;
	@Bind(R.id.others) protected CheckBox others;

	@BindString(R.string.title_artist_ask) protected String titleToolbar;
	@BindString(R.string.title_select) protected String select;

	/**
	 * Set by init and replaced in onCreate by the copy from the ENTITY extra; this is the person
	 * sent with the artist data.
	 */
	private static PersonEntity personEntity;

	/**
	 * Progress dialog kept so the failure lambda can close it.
	 */
	private MaterialDialog dialog;

	/**
	 * Builds the intent for this screen, storing the entity in the static field and as the ENTITY
	 * extra that onCreate reads back.
	 */
	public static Intent init(Context currentActivity, PersonEntity personEntity) {
		SignUpArtistActivity.personEntity = personEntity;
		return new Intent(currentActivity, SignUpArtistActivity.class).putExtra("ENTITY", personEntity);
	}

	@Override protected int getView() {
		return R.layout.activity_signup_artist;
	}

	@Override protected void onCreate() {
		personEntity = (PersonEntity) getIntent().getSerializableExtra("ENTITY");
		setSupportActionBar();

		// Hides the soft keyboard if a view already has focus when the screen opens.
		if (null != this.getCurrentFocus()) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * The check view and the save button share one save path.
	 */
	@OnClick(R.id.check) protected void onClickCheck() {
		onClickSave();
	}

	/**
	 * At least one box must be ticked; otherwise only an error dialog appears and nothing is sent.
	 */
	@OnClick(R.id.save) protected void onClickSave() {
		// Validate form is complete
		if (!sculpture.isChecked() && !graffiti.isChecked() && !painting.isChecked() && !mural.isChecked()
			&& !drawing.isChecked() && !ceramic.isChecked() && !others.isChecked()) {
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
			ArtistEntity artistEntity = new ArtistEntity();

			// Select sub categories
			List<Integer> subCategories = new ArrayList<>();
			// Ids follow box order, sculpture 1 to others 7; ticking graffiti and ceramic gives
			// [2, 6], joined with a dash as "2-6".
			if (sculpture.isChecked()) {
				subCategories.add(1);
			}
			if (graffiti.isChecked()) {
				subCategories.add(2);
			}
			if (painting.isChecked()) {
				subCategories.add(3);
			}
			if (mural.isChecked()) {
				subCategories.add(4);
			}
			if (drawing.isChecked()) {
				subCategories.add(5);
			}
			if (ceramic.isChecked()) {
				subCategories.add(6);
			}
			if (others.isChecked()) {
				subCategories.add(7);
			}
			artistEntity.setSubCategoriesArray(StringUtils.join(subCategories.iterator(), "-"));
			// Alternatives are always sent as an empty string from this screen.
			artistEntity.setAlternativesArray("");

			// Try to create person
			PersonBusiness.createPersonArtist(personEntity, artistEntity, userEntity -> {
				new MaterialDialog.Builder(SignUpArtistActivity.this)
					.title(R.string.dialog_success)
					.content(R.string.dialog_success_helper)
					.positiveText(R.string.dialog_ok)
					.show();
				setResult(RESULT_OK, new Intent());
				finish();
			}, () -> {
				// Closing the progress dialog restores the form so the user can try again.
				dialog.dismiss();
				// Show dialog error
				new MaterialDialog.Builder(SignUpArtistActivity.this)
					.title(R.string.dialog_ups)
					.content(R.string.dialog_ups_error)
					.positiveText(R.string.dialog_ok)
					.show();
			});
		}
	}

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
	 * Back, the cancel button and the home arrow all come here, so every exit without a save
	 * reports RESULT_CANCELED.
	 */
	@Override public void onBackPressed() {
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

}
