package agency.mimo.presentation.activities;

import agency.mimo.R;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import horses.camera.CameraManager;
import horses.retrofit2.ErrorCallback;

class AccountActivityClosure4 implements ErrorCallback {

	final AccountActivity activity;

	AccountActivityClosure4(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failure() {
		activity.dialog.dismiss();
		activity.take.setVisibility(View.VISIBLE);
		activity.imageProfile.setImageDrawable(activity.getResources().getDrawable(R.drawable.background_pink));
		activity.take.setOnClickListener(new AccountActivityLambda4x1(this));
		new MaterialDialog.Builder(activity)
				.title(R.string.dialog_ups)
				.content(R.string.dialog_ups_error_upload)
				.positiveText(R.string.dialog_ok)
				.positiveColorRes(R.color.primary)
				.buttonRippleColorRes(R.color.primary_light)
				.show();
	}

	// Take-a-photo listener of the profile picture after a failed upload
	void onFailureClick(View view) {
		CameraManager.getInst().openCamera2(activity);
	}
}
