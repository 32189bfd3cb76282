/*
 * Contact form that sends a name, email and message about a person passed in through the intent.
 * onCreate reads that person and sets up the toolbar and an email format rule. onClickCheck
 * rejects empty fields and an email that breaks the rule, shows a progress dialog and calls
 * PersonBusiness. The success or error callback dismisses that dialog and reports the outcome, and
 * a successful send closes the screen once the user confirms.
 */
package agency.mimo.presentation.activities.contact;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.BaseActivity;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.view.MenuItem;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

public class ContactPersonActivity extends BaseActivity {

    /**
     * The person comes from the "ENTITY" extra and is null when that extra is absent.
     */
    private UserEntity userEntity;

    /**
     * Progress dialog shared between onClickCheck and the request callbacks, which dismiss it.
     */
    MaterialDialog dialog;

    @Bind(R.id.name)
    protected MaterialEditText name;

    @Bind(R.id.mail)
    protected MaterialEditText mail;

    @Bind(R.id.message)
    protected MaterialEditText message;

    @BindString(R.string.title_contact)
    protected String titleToolbar;

    @Override
    protected int getView() {

        return R.layout.activity_contact_person;
    }

    @Override
    protected void onCreate() {

        userEntity = (UserEntity) getIntent().getSerializableExtra("ENTITY");
        setSupportActionBar();
        mail.addValidator(new RegexpValidator(getResources().getString(R.string.error_invalidate_char), "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"));
    }

    @OnClick(R.id.check)
    protected void onClickCheck() {

        // The emptiness test uses the trimmed text, as the values sent are trimmed.
        if (mail.getText().toString().trim().isEmpty() || name.getText().toString().trim().isEmpty() || message.getText().toString().trim().isEmpty()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_fill)
                    .positiveText(R.string.dialog_ok)
                    .show();
            return;
        }
        if (!mail.validate()) return;

        // The indeterminate, non-cancelable dialog keeps the user from dismissing it while the
        // request runs.
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_connecting)
                .content(R.string.dialog_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Inside the anonymous callbacks, this refers to the callback, so the activity is captured
        // here for building dialogs and calling finish.
        final ContactPersonActivity activity = this;

        PersonBusiness.contactMessagePerson(userEntity, name.getText().toString().trim(), mail.getText().toString().trim(), message.getText().toString().trim(), new SuccessCallback<JsonObject>() {
            @Override
            public void done(JsonObject respond) {
                dialog.dismiss();
                new MaterialDialog.Builder(activity)
                        .title(R.string.dialog_success)
                        .content(R.string.dialog_success_contact)
                        .positiveText(R.string.dialog_ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The contact screen closes only after the user confirms the
                                // success dialog.
                                activity.finish();
                            }
                        })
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

        // The inherited toolbar becomes the action bar; the up arrow and title are set only if an
        // action bar results.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(titleToolbar);
        }
        ToolbarColorizeHelper.colorizeToolbar(toolbar, R.color.white, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:

                // The up arrow behaves exactly like the back button, which finishes the screen.
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
