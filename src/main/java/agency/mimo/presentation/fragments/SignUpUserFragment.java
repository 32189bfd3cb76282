/*
 * Runs the first sign-up step: it collects a name, last name, mail and password, checks them, and
 * hands a UserEntity to SignUpActivity before moving on to the person step. init adjusts the
 * activity toolbar, and onCreate adds an email pattern check and routes both the password field's
 * action and the activity's check control to onClickContinue. onClickContinue applies three checks
 * in order and shows a dialog when any of them fails.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.SignUpActivity;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import horses.commons.Methods;
import horses.commons.helpers.SimpleActionListener;

public class SignUpUserFragment extends BaseFragment {

    @Bind(R.id.name)
    protected MaterialEditText name;
    @Bind(R.id.lastname)
    protected MaterialEditText lastName;
    @Bind(R.id.mail)
    protected MaterialEditText mail;
    @Bind(R.id.pass)
    protected MaterialEditText pass;
    private MaterialDialog dialog;

    /**
     * Creating the fragment with new instead of init skips the toolbar change on SignUpActivity.
     */
    public static SignUpUserFragment init() {
        SignUpActivity.setToolbarUser();
        return new SignUpUserFragment();
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_sign_up_user;
    }

    @Override
    protected void onCreate() {
        mail.addValidator(new RegexpValidator(getResources().getString(R.string.error_invalidate_char),
                "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"));

        SimpleActionListener.send(pass, () -> onClickContinue());
        // The activity's check control is reassigned here, so it calls this fragment's continue
        // logic while the fragment is set up.
        SignUpActivity.getCheck().setOnClickListener(v -> onClickContinue());
    }

    protected void onClickContinue() {
        // Emptiness is checked first, so a blank form gets the "fill" dialog instead of the
        // "invalid" one.
        if (mail.getText().toString().isEmpty() || name.getText().toString().isEmpty() || pass.getText().toString().isEmpty() || lastName.getText().toString().isEmpty()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_error_signup_incomplete)
                    .content(R.string.dialog_error_signup_fill)
                    .positiveText(R.string.dialog_ok)
                    .show();
        } else if (name.validate() && lastName.validate() && pass.validate() && mail.validate()) {
            // These checks run only after every MaterialEditText validator, including the mail
            // pattern, has passed. Each field gets its own numeric pair.
            if (Methods.validate(name, 2, 50) && Methods.validate(lastName, 2, 50) && Methods.validate(mail, 6, 50) && Methods.validate(pass, 6, 15)) {

                UserEntity user = UserEntity.Build(mail.getText(), name.getText(), pass.getText(), lastName.getEditableText());
                // The same entity is stored on the activity and passed to the next fragment, which
                // is added with the tag "CATEGORY".
                SignUpActivity.setUserEntity(user);
                SignUpActivity.replaceFragment(SignUpPersonFragment.init(user), "CATEGORY");
                SignUpActivity.changeLogo();

            } else {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.dialog_error_signup_invalid)
                        .content(R.string.dialog_error_signup_fix)
                        .positiveText(R.string.dialog_ok).show();
            }
        } else {
            // This branch and the length-check failure branch show the same "invalid" dialog.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_error_signup_invalid)
                    .content(R.string.dialog_error_signup_fix)
                    .positiveText(R.string.dialog_ok).show();
        }
    }
}
