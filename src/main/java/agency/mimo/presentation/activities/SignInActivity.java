/*
 * Sign-in screen that checks that both the user name and password are filled in, then calls
 * UserBusiness.signInUser behind a progress dialog the user cannot cancel. On success it stores
 * the session flag and user in preferences and subscribes to the "Everyone" push channel. It then
 * opens MainActivity, or returns RESULT_OK when another activity started it for a result. Empty
 * input or a failed sign-in shows the same error dialog.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.rengwuxian.materialedittext.MaterialEditText;

import horses.commons.helpers.SimpleActionListener;

public class SignInActivity extends BaseActivity
{
    private MaterialDialog dialog;
    /**
     * Request code used when this screen launches MainActivity.
     */
    private static int ACCOUNT = 808;

    @Bind(R.id.user)
    protected MaterialEditText user;
    @Bind(R.id.pass)
    protected MaterialEditText pass;

    @Override
    protected int getView()
    {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onCreate()
    {
        // SimpleActionListener connects the password field to onClickSignIn, the same handler the
        // sign-in button uses.
        SimpleActionListener.send(pass, this::onClickSignIn);
    }

    @OnClick(R.id.signin)
    protected void onClickSignIn()
    {
        // No request is sent unless both fields hold text; otherwise only the error dialog
        // appears.
        if(!user.getText().toString().isEmpty() && !pass.getText().toString().isEmpty())
        {
            // Kept in a field so both the success and failure callbacks can dismiss it.
            dialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_connecting)
                    .content(R.string.dialog_wait)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            UserBusiness.signInUser(UserEntity.Build(user.getText(), pass.getText()), entity ->
            {
                dialog.dismiss();

                BasePreference.setSession(true);
                PersonPreference.setUser(entity);

                // The installation is tagged with the user's id only when the subscription
                // succeeds. A failure is only logged and does not stop navigation.
                ParsePush.subscribeInBackground("Everyone", e ->
                {
                    if (e == null)
                    {
                        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
                        installation.put("idMimo", entity.getId());
                        installation.saveInBackground();

                        Log.i("com.parse.push", "successfully subscribed to the Everyone channel.");
                    }
                    else Log.e("com.parse.push", "failed to subscribe for push", e);
                });

                // A null calling activity means the screen was opened with plain startActivity, so
                // it goes on to the main screen. Otherwise it reports success to the caller, and
                // finish runs in both cases.
                if (getCallingActivity() == null) startActivityForResult(new Intent(this, MainActivity.class), ACCOUNT);
                else setResult(Activity.RESULT_OK, new Intent());
                finish();
            }, () ->
            {
                dialog.dismiss();
                showSimpleError();
            });
        }
        else showSimpleError();
    }

    @OnClick(R.id.signup)
    protected void onClickSignUp()
    {
        // Sign-up replaces this screen rather than stacking on top of it.
        startActivity(new Intent(this, SignUpActivity.class));
        finish();
    }

    private void showSimpleError()
    {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_ups)
                .content(R.string.dialog_error_login)
                .positiveText(R.string.dialog_ok)
                .show();
    }
}
