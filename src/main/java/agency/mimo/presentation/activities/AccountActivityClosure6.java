package agency.mimo.presentation.activities;

import agency.mimo.R;

import com.afollestad.materialdialogs.MaterialDialog;

import horses.retrofit2.ErrorCallback;

class AccountActivityClosure6 implements ErrorCallback {

	final AccountActivity activity;

	AccountActivityClosure6(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failure() {
		activity.dialog.dismiss();
		new MaterialDialog.Builder(activity)
				.title(R.string.dialog_ups)
				.content(R.string.dialog_ups_error)
				.positiveText(R.string.dialog_ok)
				.positiveColorRes(R.color.primary)
				.buttonRippleColorRes(R.color.primary_light)
				.onPositive((materialDialog, dialogAction) -> activity.finish())
				.show();
	}
}
