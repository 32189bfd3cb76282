/*
 * A settings screen that lets the user end the session, read the privacy policy and change the
 * password. The user reaches the screen through init, which stores the entity in a static field
 * and also puts it into the intent. onCreate reads it back from the "ENTITY" extra before setting
 * up the toolbar. A password change runs in steps: an input dialog checks the length,
 * changePassword shows a blocking progress dialog, and the update callback replaces that dialog
 * with a success or error dialog.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import horses.commons.Methods;
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

public class SettingsActivity extends BaseActivity {

  private MaterialDialog dialog;
  /**
   * Static, so it is shared by every instance. init writes it before the intent is sent, and
   * onCreate overwrites it with the deserialized extra, so after onCreate it holds the intent's
   * copy. changePassword reads the user id from it.
   */
  private static UserEntity userEntity;
  @BindString(R.string.title_settings) protected String titleToolbar;

  /**
   * Builds the intent that starts this screen. Because closing the session sets result code 2314,
   * a caller that uses startActivityForResult can react to that exit.
   */
  public static Intent init(Context context, UserEntity entity) {
    userEntity = entity;
    return new Intent(context, SettingsActivity.class).putExtra("ENTITY", entity);
  }

  @Override
  protected int getView() {
    return R.layout.activity_settings;
  }

  @Override
  protected void onCreate() {
    // Reading the extra here means userEntity is set even when the screen was started with an
    // intent that did not come from init.
    userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
    setSupportActionBar();
  }

  @OnClick(R.id.close)
  protected void onClickClose() {

    // The session flag and the stored Twitter user are cleared before the result is set. setResult
    // has to come before finish for the caller to receive code 2314.
    BasePreference.setSession(false);
    PersonPreference.setTwitterUser("");
    setResult(2314, new Intent());

    finish();
  }

  @OnClick(R.id.policy)
  protected void onClickPolicy() {
    // The frame_web layout is shown without a scroll wrapper, and its root is cast to a WebView,
    // which then loads a bundled HTML asset.
    MaterialDialog dialog = new MaterialDialog.Builder(this)
            .customView(R.layout.frame_web, false)
            .show();
    WebView webView = (WebView) dialog.getCustomView(); assert webView != null;
    webView.loadUrl("file:///android_asset/policy_ing.html");
  }

  @OnClick(R.id.password)
  protected void onClickPassword() {
    // inputRangeRes only accepts input of 6 to 15 characters and marks out-of-range lengths in
    // red. For example, "abc" (3 characters) cannot be submitted. Because the dialog is not
    // cancelable, only the cancel button or a valid submit closes it.
    new MaterialDialog.Builder(this)
            .title(R.string.title_settings_password)
            .content(R.string.title_settings_password_helper)
            .inputRangeRes(6, 15, R.color.red_primary)
            .negativeText(R.string.button_cancel)
            .negativeColorRes(R.color.secondary_text)
            .onNegative(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                Methods.hideSoftKeyboard(dialog.getInputEditText());
              }
            })
            .cancelable(false)
            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .input(null, null, new MaterialDialog.InputCallback() {
              @Override
              public void onInput(MaterialDialog dialog, CharSequence input) {
                // The keyboard is hidden before the dialog is dismissed so that it does not stay
                // open over the screen.
                Methods.hideSoftKeyboard(dialog.getInputEditText());
                // Input is trimmed before it is sent, so " secret12 " is sent as "secret12".
                changePassword(input.toString().trim());
                dialog.dismiss();
              }
            })
            .show();
  }

  private void changePassword(String password) {

    // Kept in a field so that the asynchronous callbacks below can dismiss it. It is indeterminate
    // and not cancelable, so the user waits for the result.
    dialog = new MaterialDialog.Builder(this)
            .title(R.string.dialog_connecting)
            .content(R.string.dialog_wait)
            .progress(true, 0)
            .cancelable(false)
            .show();

    // Captured because inside the anonymous callbacks this refers to the callback, not to the
    // activity.
    final Activity activity = this;

    // Depends on userEntity having been set by init or onCreate. Exactly one of the two callbacks
    // closes the progress dialog and shows the outcome.
    UserBusiness.updatePassword(userEntity.getId(), password, new SuccessCallback<UserEntity>() {
      @Override
      public void done(UserEntity entity) {

        dialog.dismiss();

        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_success)
                .content(R.string.dialog_success_password)
                .positiveText(R.string.dialog_ok)
                .show();
        
      }
    }, new ErrorCallback() {
      @Override
      public void failure() {

        dialog.dismiss();

        new MaterialDialog.Builder(activity)
                .title(R.string.dialog_ups)
                .content(R.string.dialog_ups_error)
                .positiveText(R.string.dialog_ok)
                .show();
      }
    });
  }

  private void setSupportActionBar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(titleToolbar);
    }
    ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
  }

  /**
   * Up navigation goes through onBackPressed, which here only delegates to the default behaviour.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
