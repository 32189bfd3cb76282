/*
 * Collects a new user's personal details during sign-up, validates them, then creates the user
 * account and the person record on the server one after the other, and optionally uploads a photo
 * before opening the sign-up menu. Control runs from onClickContinue through createUser and
 * processData, then through the nested callbacks into updatePicture and onPhotoUploaded. One
 * progress dialog field is shared by these steps and is dismissed on each success or failure
 * outcome of the chain. Country and language choices are kept as zero-based list positions and
 * shifted up by one only when sent.
 */
package agency.mimo.presentation.fragments;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.PersonPhotoEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.SignUpActivity;
import agency.mimo.presentation.activities.signup.SignUpMenuActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;

import horses.camera.CameraManager;
import horses.camera.util.StringUtils;
import horses.commons.Methods;
import horses.retrofit2.ErrorCallback;
import horses.retrofit2.SuccessCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignUpPersonFragment extends BaseFragment {
    private static final String ENTITY = "entity";
    /**
     * Created once when the class loads, so "today" for the date picker's defaults and upper bound
     * is that moment, not the moment the picker opens.
     */
    private static Calendar calendar = Calendar.getInstance();

    @Bind(R.id.sex)
    protected Spinner sex;
    @Bind(R.id.phone)
    protected MaterialEditText phone;
    @Bind(R.id.address)
    protected MaterialEditText address;
    @Bind(R.id.description)
    protected MaterialEditText description;

    @Bind(R.id.date)
    protected Button date;
    @BindString(R.string.title_account_birthday_help)
    protected String birthdayHelp;
    /**
     * Order matters: processData reads index 0 for birthday visibility and index 2 for country
     * visibility, and each row's second child must be a Switch.
     */
    @Bind({R.id.dateShow, R.id.languageShow, R.id.countryShow})
    protected List<LinearLayout> switches;

    @BindString(R.string.dialog_ok)
    protected String ok;
    @BindString(R.string.dialog_cancel)
    protected String cancel;
    @BindString(R.string.title_select)
    protected String select;
    @BindColor(R.color.secondary_text)
    protected int colorSecondary;
    /**
     * Shared progress dialog; it is created in createUser, its text is changed in updatePicture,
     * and it is dismissed by whichever callback ends the chain.
     */
    private MaterialDialog dialog;

    private UserEntity userEntity;
    /**
     * Zero-based positions in the languages array, refilled on each confirmation of the language
     * dialog.
     */
    private List<Integer> selectedLanguages = new ArrayList<>();
    /**
     * Zero-based position in the countries array; -1 means nothing has been chosen yet and blocks
     * onClickContinue.
     */
    private int selectedCountry = -1;

    /**
     * Passes the user through the arguments bundle so onCreate can read it back, and switches the
     * activity's toolbar to the person step as a side effect.
     */
    public static SignUpPersonFragment init(UserEntity entity) {
        SignUpPersonFragment fragment = new SignUpPersonFragment();
        Bundle args = new Bundle();
        args.putSerializable(ENTITY, entity);
        fragment.setArguments(args);
        SignUpActivity.setToolbarPerson();
        return fragment;
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_sign_up_person;
    }

    @Override
    protected void onCreate() {
        // Fails if the fragment was built without init, because the arguments would then be
        // missing.
        userEntity = (UserEntity) getArguments().getSerializable(ENTITY);
        setSwitch();
        // The activity's shared check button is pointed at this fragment's continue logic.
        SignUpActivity.getCheck().setOnClickListener(view -> onClickContinue());
    }

    private void setSwitch() {
        for (LinearLayout linear : switches) {
            linear.setOnClickListener(view -> {
                // Tapping anywhere on the row flips the switch at child index 1, so the layout
                // must keep the switch in that position.
                Switch checkBox = (Switch) ((ViewGroup) view).getChildAt(1);
                checkBox.setChecked(!checkBox.isChecked());
            });
        }
    }

    /**
     * Checks run in a fixed order: missing fields first (a birthday label still equal to the help
     * text counts as missing), then each widget's own validators, then length bounds such as 8 and
     * 200 for the description; the first failure shows a dialog and stops.
     */
    protected void onClickContinue() {
        if (description.getText().toString().isEmpty() || phone.getText().toString().isEmpty() || address.getText().toString().isEmpty() || date.getText().toString().equals(birthdayHelp) || selectedLanguages.size() == 0 || selectedCountry == -1) {
            new MaterialDialog.Builder(activity).title(R.string.dialog_error_signup_incomplete).content(R.string.dialog_error_signup_fill).positiveText(R.string.dialog_ok).show();
            return;
        }

        if (!description.validate() || !phone.validate() || !address.validate()) {
            new MaterialDialog.Builder(getActivity()).title(R.string.dialog_error_signup_invalid).content(R.string.dialog_error_signup_fix).positiveText(R.string.dialog_ok).show();
            return;
        }

        if (!Methods.validate(description, 8, 200) || !Methods.validate(phone, 7, 50) || !Methods.validate(address, 8, 200)) {
            new MaterialDialog.Builder(getActivity()).title(R.string.dialog_error_signup_invalid).content(R.string.dialog_error_signup_fix).positiveText(R.string.dialog_ok).show();
            return;
        }

        // Without a photo the user may open the camera, which does not create the user, so
        // continue must be pressed again afterwards, or skip and create the user right away.
        if(SignUpActivity.getUriFile() == null){
            new MaterialDialog.Builder(activity).title(R.string.dialog_image_error).content(R.string.dialog_image_error_help).positiveText(R.string.dialog_image_take).negativeText(R.string.dialog_image_later).negativeColor(colorSecondary).onPositive((dialog, which) -> CameraManager.getInst().openCamera(activity)).onNegative((dialog, which) -> {
                createUser();
            }).cancelable(false).show();
        }else{
            createUser();
        }
    }

    private void createUser(){
        // Non-cancelable so the user cannot leave while the two server calls run one after the
        // other.
        dialog = new MaterialDialog.Builder(activity).title(R.string.dialog_connecting).content(R.string.dialog_wait).progress(true, 0).cancelable(false).show();
        UserBusiness.createUser(userEntity, user -> processData(user), () -> {
            dialog.dismiss();
            dialog = new MaterialDialog.Builder(activity).title(R.string.dialog_ups).content(R.string.dialog_ups_error).positiveText(R.string.dialog_ok).show();
        });
    }

    /**
     * Runs only after the account exists, because the created user is passed to createPerson.
     */
    final void processData(UserEntity userEntity) {
        PersonEntity entity = new PersonEntity();
        // Shifts to one-based ids, e.g. the third list entry (position 2) is sent as 3.
        entity.setIdCountry(selectedCountry + 1);
        entity.setAddress(address.getText().toString().trim());
        entity.setBirdDateShow(((Switch) switches.get(0).getChildAt(1)).isChecked() ? "1" : "0");
        entity.setDescription(description.getText().toString().trim());
        entity.setBirdDate(getDate());
        entity.setLanguageArray(getLanguages());
        entity.setCountryShow(((Switch) switches.get(2).getChildAt(1)).isChecked() ? "1" : "0");
        // Position 0 maps to "M" and any other position maps to "F".
        entity.setSex((sex.getSelectedItemPosition()) == 0 ? "M" : "F");
        entity.setPhone(phone.getText().toString().trim());

        // The static nested callbacks hold the fragment explicitly and forward to updatePicture or
        // onPersonError.
        PersonBusiness.createPerson(userEntity, entity, new PersonCreatedCallback(this), new PersonErrorCallback(this));
    }

    final void onPersonError() {
        dialog.dismiss();
        showSimpleError();
    }

    /**
     * With no photo it goes straight to the menu; otherwise it uploads first. A failed upload
     * still reaches the menu after the user acknowledges the error, since the person already
     * exists.
     */
    final void updatePicture(PersonEntity entity){
        if(SignUpActivity.getUriFile() == null){
            dialog.dismiss();
            activity.startActivity(SignUpMenuActivity.init(activity, entity));
            activity.finish();
        }else{
            dialog.setContent(R.string.dialog_upload);
            PersonBusiness.uploadSimplePhoto(entity.getId(), 2, SignUpActivity.getUriFile(), new PhotoUploadedCallback(this, entity), () -> {
                dialog.dismiss();
                new MaterialDialog.Builder(activity).title(R.string.dialog_ups).content(R.string.dialog_ups_error_upload).positiveText(R.string.dialog_ok).onPositive((dialog, which) -> {
                    activity.startActivity(SignUpMenuActivity.init(activity, entity));
                    activity.finish();
                }).show();
            });
        }
    }

    final void onPhotoUploaded(PersonEntity entity, PersonPhotoEntity personPhotoEntity){
        dialog.dismiss();
        activity.startActivity(SignUpMenuActivity.init(activity, entity));
        activity.finish();
    }

    @OnClick(R.id.country)
    protected void onClickCountry(Button button) {
        // The current choice is preselected. The label is reset to the select text before the new
        // pick is applied, so the label falls back to that text if applying the pick throws.
        new MaterialDialog.Builder(activity).title(R.string.title_select).items(R.array.countries).itemsCallbackSingleChoice(selectedCountry, (dialog, itemView, which, text) -> {
            selectedCountry = -1;
            button.setSingleLine(true);
            button.setText(select.toUpperCase());
            try {
                selectedCountry = which;
                button.setText(text);
            } catch (Throwable th) {
            }
            return true;
        }).positiveText(R.string.dialog_ok).show();
    }

    @OnClick(R.id.language)
    protected void onClickLanguage(Button button) {
        // The label shows at most two names: [A] gives "A", [A, B] gives "A, B", and [A, B, C]
        // gives "A, B...". An empty confirmation makes text[0] throw, which is caught, leaving the
        // list empty and the label on the select text.
        new MaterialDialog.Builder(activity).title(R.string.title_select).items(R.array.languages).itemsCallbackMultiChoice(selectedLanguages.toArray(new Integer[selectedLanguages.size()]), (dialog, which, text) -> {
            selectedLanguages.clear();
            button.setSingleLine(true);
            button.setText(select.toUpperCase());
            try {
                selectedLanguages.addAll(new ArrayList<>(Arrays.asList(which)));

                String s = text.length == 1 ? text[0].toString() : text[0] + ", " + text[1];
                button.setText(text.length > 2 ? s + "..." : s);
            } catch (Throwable th) {
            }
            return true;
        }).positiveText(R.string.dialog_ok).show();
    }

    @OnClick(R.id.date)
    protected void onClickDate(Button dateButton) {
        String dateTitle = dateButton.getText().toString();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int yearRange = 80;

        // The allowed range runs from January 1 eighty years before the current year up to today.
        // The initial date comes from the button text, or from today if no date has been chosen.
        Dialog.Builder builder = new DatePickerDialog.Builder(R.style.Light_Dialog_Picker) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                // The dd/MM/yyyy form is what getDay, getMonth, getYear and getDate split or parse
                // back.
                final String stringDate = dialog.getFormattedDate(dateFormat);
                SignUpPersonFragment.this.date.setText(stringDate);
                super.onPositiveActionClicked(fragment);
            }
        }.dateRange(1, 0, (year - yearRange), day, month, year).date(getDay(dateTitle), getMonth(dateTitle), getYear(dateTitle));
        builder.positiveAction(ok).negativeAction(cancel);

        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getActivity().getSupportFragmentManager(), "DATE");
    }

    private int getDay(String string) {
        // Reads the first "/" field, or today's day while the button still shows the help text.
        return !string.equals(birthdayHelp) ? Integer.parseInt(string.split("/")[0]) : calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getMonth(String dateTitle) {
        // Subtracts one because Calendar months are zero-based, e.g. "05/03/1990" gives 2.
        return !dateTitle.equals(birthdayHelp) ? (Integer.parseInt(dateTitle.split("/")[1]) - 1) : calendar.get(Calendar.MONTH);
    }

    private int getYear(String dateTitle) {
        return !dateTitle.equals(birthdayHelp) ? Integer.parseInt(dateTitle.split("/")[2]) : calendar.get(Calendar.YEAR);
    }

    /**
     * Converts positions to one-based ids joined with "-", e.g. positions [0, 2] give "1-3".
     */
    private String getLanguages() {
        List<Integer> idList = new ArrayList<>();
        for (Integer id : selectedLanguages) {
            idList.add(id + 1);
        }

        return StringUtils.join(idList.iterator(), "-");
    }

    @SuppressLint("SimpleDateFormat")
    private String getDate() {
        String oldDateString = date.getText().toString();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date d = new Date();
        try{
            d = sdf.parse(oldDateString);
        }catch(ParseException ignored){}
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(d);
    }

    private void showSimpleError(){
        new MaterialDialog.Builder(activity).title(R.string.dialog_ups).content(R.string.dialog_ups_error).positiveText(R.string.dialog_ok).show();
    }

    /**
     * Moves to the photo step once the server returns the created person.
     */
    static final class PersonCreatedCallback implements SuccessCallback<PersonEntity> {
        private final SignUpPersonFragment fragment;

        PersonCreatedCallback(SignUpPersonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void done(PersonEntity person) {
            fragment.updatePicture(person);
        }

    }

    /**
     * Ends the chain by closing the progress dialog and showing a generic error.
     */
    static final class PersonErrorCallback implements ErrorCallback {
        private final SignUpPersonFragment fragment;

        PersonErrorCallback(SignUpPersonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void failure() {
            fragment.onPersonError();
        }
    }

    /**
     * Keeps the created person so the menu can be opened with it after the upload finishes.
     */
    static final class PhotoUploadedCallback implements SuccessCallback<PersonPhotoEntity> {
        private final SignUpPersonFragment fragment;

        private final PersonEntity entity;

        PhotoUploadedCallback(SignUpPersonFragment fragment, PersonEntity entity) {
            this.fragment = fragment;
            this.entity = entity;
        }

        @Override
        public void done(PersonPhotoEntity photo) {
            fragment.onPhotoUploaded(entity, photo);
        }
    }
}
