/*
 * Lets the signed-in user edit their profile and send it to the server. onCreate sets up the
 * toolbar, fills the form from the user stored in PersonPreference, and makes each visibility row
 * toggle its switch. The language, country and date buttons open pickers whose choices are kept in
 * fields that are read back on submit. onClickCheck builds new entities from the form and chains
 * three calls: update person, update Twitter user, then reload the user. Only after the reload
 * succeeds does it store that user and finish with RESULT_OK, while Back and Up finish with
 * RESULT_CANCELED.
 */
package agency.mimo.presentation.activities;

import agency.mimo.R;
import agency.mimo.bussines.PersonBusiness;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.LanguageEntity;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.view.utils.ToolbarColorizeHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;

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

public class AccountEditActivity extends BaseActivity {

    @Bind(R.id.name)
    protected MaterialEditText name;

    @Bind(R.id.lastname)
    protected MaterialEditText lastName;

    @Bind(R.id.description)
    protected MaterialEditText description;

    @Bind(R.id.phone)
    protected MaterialEditText phone;

    @Bind(R.id.twitterDivider)
    protected View twitterDivider;

    @Bind(R.id.twitter)
    protected MaterialEditText twitter;

    @Bind(R.id.address)
    protected MaterialEditText address;

    @Bind(R.id.country)
    protected Button country;

    @Bind(R.id.language)
    protected Button language;

    @Bind(R.id.sex)
    protected Spinner sex;

    @Bind(R.id.date)
    protected Button date;

    /**
     * Each row is a LinearLayout whose child at index 1 is a Switch; index 0 is the birthday row,
     * 1 languages, 2 location.
     */
    @Bind({R.id.dateShow, R.id.languageShow, R.id.locationShow})
    protected List<LinearLayout> switches;

    @BindString(R.string.title_account_edit)
    protected String titleToolbar;

    @BindString(R.string.title_select)
    protected String select;

    @BindString(R.string.dialog_ok)
    protected String ok;

    @BindString(R.string.dialog_cancel)
    protected String cancel;

    @BindString(R.string.title_account_birthday_help)
    protected String birthdayHelp;

    /**
     * The stored user, loaded in init; onClickCheck reuses its id and getDate falls back to its
     * birth date.
     */
    private UserEntity userEntity;
    /**
     * Static and created once when the class loads, so the "today" used in onDate is the load-time
     * date, not necessarily the current one.
     */
    private static Calendar calendar = Calendar.getInstance();
    private MaterialDialog dialog;

    /**
     * Zero-based positions in R.array.languages; getLanguages turns them back into 1-based ids.
     */
    private List<Integer> selectedLanguages = new ArrayList<>();
    /**
     * Zero-based position in R.array.countries; -1 means no item is preselected in the picker.
     */
    private int selectedCountry = -1;

    @Override
    protected int getView() {
        return R.layout.activity_account_edit;
    }

    @Override
    protected void onCreate() {
        setSupportActionBar();
        init();
        setSwitch();
    }

    private void init() {
        userEntity = PersonPreference.getUser();

        name.setText(userEntity.getFirstName());
        lastName.setText(userEntity.getLastName());
        address.setText(userEntity.getPerson().getAddress());
        phone.setText(userEntity.getPerson().getPhone());
        date.setText(userEntity.getPerson().getBirdDateFormat());
        description.setText(userEntity.getPerson().getDescription());
        // The Twitter field and its divider are only made visible here, when the stored person has
        // a Twitter name.
        if (userEntity.getPerson().getTwitterUser() != null){
            twitter.setVisibility(View.VISIBLE);
            twitterDivider.setVisibility(View.VISIBLE);
            twitter.setText(userEntity.getPerson().getTwitterUser());
        }

        List<String> languages = new ArrayList<>();

        // language ids are 1-based, list positions 0-based
        for (LanguageEntity languageEntity : userEntity.getPerson().getLanguages()) {
            selectedLanguages.add(languageEntity.getId() - 1);
            languages.add(Arrays.asList(getResources().getStringArray(R.array.languages)).get(languageEntity.getId() - 1));
        }

        String language;
        // The label shows at most two names: one language gives its name, none gives the
        // upper-cased select title, two or more give the first two joined by ", ", and more than
        // two also get "...".
        if(languages.size() == 1){
            language = languages.get(0);
        }else if(languages.isEmpty()){
            language = select.toUpperCase();
        }else{
            language = languages.get(0) +", "+languages.get(1);
        }
        language = languages.size() > 2? language+"..." : language;
        this.language.setText(language);

        // Country ids are 1-based like the language ids, so id 1 selects position 0 in the
        // countries array.
        selectedCountry = userEntity.getPerson().getIdCountry()-1;
        country.setText(Arrays.asList(getResources().getStringArray(R.array.countries)).get(selectedCountry));
        ((Switch)this.switches.get(0).getChildAt(1)).setChecked(userEntity.getPerson().getBirdDateShow() == 1);
        ((Switch)this.switches.get(2).getChildAt(1)).setChecked(userEntity.getPerson().getCountryShow() == 1);
        // Spinner position 0 is "M" and any other sex string selects position 1, matching the
        // mapping used on submit.
        sex.setSelection(userEntity.getPerson().getSexString().equals("M")?0:1);
    }

    @OnClick(R.id.checkButton)
    @SuppressWarnings("unused")
    protected void onClickCheck(){
        // The non-cancelable progress dialog stays up until one of the callbacks below dismisses
        // it.
        dialog = new MaterialDialog.Builder(this)
                .title(R.string.dialog_connecting)
                .content(R.string.dialog_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();

        PersonEntity personEntity = new PersonEntity();
        // The position is turned back into a 1-based id, so position 3 is sent as id 4.
        personEntity.setIdCountry(selectedCountry+1);
        // Switch states are sent as the strings "1" or "0"; the language row's switch at index 1
        // is not read here or in init.
        personEntity.setCountryShow(((Switch)this.switches.get(2).getChildAt(1)).isChecked()?"1":"0");
        personEntity.setAddress(address.getText().toString().trim());
        personEntity.setBirdDate(getDate());
        personEntity.setBirdDateShow(((Switch)this.switches.get(0).getChildAt(1)).isChecked()?"1":"0");
        personEntity.setDescription(description.getText().toString().trim());
        personEntity.setLanguageArray(getLanguages());
        personEntity.setSex(sex.getSelectedItemPosition() == 0? "M" : "F");
        personEntity.setPhone(phone.getText().toString().trim());

        // A fresh UserEntity carries only the id, names and person; the stored userEntity stays
        // untouched until the reloaded user replaces it in PersonPreference.
        UserEntity user = new UserEntity();
        user.setId(userEntity.getId());
        user.setFirstName(name.getText().toString().trim());
        user.setLastName(lastName.getText().toString().trim());
        user.setPerson(personEntity);

        // getCurrentFocus returns null when nothing has focus; any exception while hiding the
        // keyboard is only logged, so the save still goes ahead.
        try {
            View view = this.getCurrentFocus();
            Methods.hideSoftKeyboard(view);
        }catch (Exception ignore) {
            Log.e("NULL", "NOT CURRENT FOCUS");
        }
        final Activity activity = this;
        // The calls run strictly in sequence: the Twitter name is sent only after the person
        // update succeeds, and the user is fetched again only after that, so the stored copy
        // reflects the server's final state.
        PersonBusiness.updatePerson(user, new SuccessCallback<UserEntity>() {
            @Override
            public void done(final UserEntity userEntity) {
                // Uses the id of the user that was sent, while the reload below uses the id from
                // the update response.
                PersonBusiness.updateTwitterUser(user.getId(), twitter.getText().toString().trim(), new SuccessCallback<PersonEntity>() {
                    @Override
                    public void done(PersonEntity person) {
                        UserBusiness.findUser(userEntity.getId(), new SuccessCallback<UserEntity>() {
                            @Override
                            public void done(UserEntity userEntity) {
                                dialog.dismiss();
                                // The reloaded user replaces the stored one and goes back to the
                                // caller as the "USER" extra with RESULT_OK.
                                PersonPreference.setUser(userEntity);
                                Intent intent = new Intent();
                                intent.putExtra("USER", userEntity);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, new ErrorCallback() {
                            @Override
                            public void failure() {
                                // Each of the three failure branches dismisses the progress dialog
                                // and shows the same error dialog, leaving the form open for
                                // another try.
                                dialog.dismiss();
                                new MaterialDialog.Builder(activity)
                                        .title(R.string.dialog_ups)
                                        .content(R.string.dialog_ups_error)
                                        .positiveText(R.string.dialog_ok)
                                        .show();
                            }
                        });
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

    private void setSwitch(){
        // tapping a row toggles the switch it contains
        for(LinearLayout linear : this.switches){
            // The clicked view is the row itself, so its child at index 1 is that row's Switch.
            linear.setOnClickListener(view -> {
                Switch checkBox = (Switch) ((ViewGroup)view).getChildAt(1);
                checkBox.setChecked(!checkBox.isChecked());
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

    @OnClick(R.id.language)
    protected void onClickLanguage(Button button) {
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.languages)
                .itemsCallbackMultiChoice(this.selectedLanguages.toArray(new Integer[this.selectedLanguages.size()]), (materialDialog, which, text) -> {
                    // The list and label are reset first; if no item is chosen, text[0] throws
                    // inside the try and the button keeps the upper-cased select title with an
                    // empty selection.
                    this.selectedLanguages.clear();
                    button.setSingleLine(true);
                    button.setText(select.toUpperCase());
                    try{
                        this.selectedLanguages.addAll(new ArrayList<>(Arrays.asList(which)));
                        String language;
                        if(text.length == 1){
                            language = text[0].toString();
                        }else{
                            language = text[0] +", "+text[1];
                        }
                        // Same label rule as in init: for example, three picks show the first two
                        // names followed by "...".
                        language = text.length > 2? language+"..." : language;
                        button.setText(language);
                    }catch (Throwable ignore){}
                    return true;
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }


    @OnClick(R.id.country)
    protected void onClickCountry(Button button){
        new MaterialDialog.Builder(this)
                .title(R.string.title_select)
                .items(R.array.countries)
                .itemsCallbackSingleChoice(this.selectedCountry, (materialDialog, view, i, charSequence) -> {
                    // Reset-then-set mirrors the language picker; once the try runs, the chosen
                    // index and its name replace both.
                    this.selectedCountry = -1;
                    button.setSingleLine(true);
                    button.setText(select.toUpperCase());
                    try{
                        this.selectedCountry = i;
                        button.setText(charSequence);
                    }catch (Throwable ignore) {}
                    return true;
                })
                .positiveText(R.string.dialog_ok)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow is treated exactly like Back; other items go to the parent.
        boolean rtn = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                rtn = super.onOptionsItemSelected(item);
                break;
        }
        return rtn;
    }

    @Override
    public void onBackPressed() {
        // An empty intent with RESULT_CANCELED tells the caller that nothing was saved.
        setResult(RESULT_CANCELED, new Intent());
        AccountEditActivity.this.finish();
    }

    @OnClick(R.id.date)
    protected void onDate(Button button){
        // The button text is either a dd/MM/yyyy date or the birthday help text; getDay, getMonth
        // and getYear derive the picker's initial date from it.
        String selected = button.getText().toString();

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        // selectable range: from 1 January 80 years back until today
        Dialog.Builder builder = new DatePickerDialog.Builder(R.style.Light_Dialog_Picker){
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                // The picked date is written back as dd/MM/yyyy, the same form getDate parses on
                // submit.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                String dateString = dialog.getFormattedDate(sdf);
                date.setText(dateString);
                super.onPositiveActionClicked(fragment);
            }
        }.dateRange(1, 0, (y-80), d, m, y)
                .date(getDay(selected), getMonth(selected), getYear(selected));
        // The button labels come from the bound string resources.
        builder.positiveAction(ok).negativeAction(cancel);
        DialogFragment fragment = DialogFragment.newInstance(builder);
        fragment.show(getSupportFragmentManager(), null);
    }

    private int getDay(String date){
        // The help text means no date is set, so today's value from the static calendar is used;
        // otherwise "25/12/1990" gives 25.
        return !date.equals(birthdayHelp) ? Integer.parseInt(date.split("/")[0]) : calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getMonth(String date){
        // Subtracts 1 because Calendar months are 0-based: "25/12/1990" gives 11, while the help
        // text gives the calendar's month.
        return !date.equals(birthdayHelp) ? Integer.parseInt(date.split("/")[1])-1 : calendar.get(Calendar.MONTH);
    }

    private int getYear(String date){
        // "25/12/1990" gives 1990; the help text gives the calendar's year.
        return !date.equals(birthdayHelp) ? Integer.parseInt(date.split("/")[2]) : calendar.get(Calendar.YEAR);
    }

    /**
     * Positions [0, 2] become ids 1 and 3, which are joined with a "-" separator.
     */
    private String getLanguages(){
        List<Integer> idLanguages = new ArrayList<>();
        for(Integer language : this.selectedLanguages){
            idLanguages.add(language+1);
        }
        return StringUtils.join(idLanguages.iterator(), "-");
    }

    @SuppressLint("SimpleDateFormat")
    private String getDate(){

        // The text is dd/MM/yyyy when a date was picked or loaded; anything unparseable, such as
        // the help text, returns the stored birth date unchanged.
        String oldDateString = this.date.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        try {
            date = sdf.parse(oldDateString);
        } catch (ParseException e) {
            return userEntity.getPerson().getBirdDate();
        }
        // Reformats for the server, so "25/12/1990" becomes "1990-12-25".
        sdf.applyPattern("yyyy-MM-dd");
        return sdf.format(date);
    }

}
