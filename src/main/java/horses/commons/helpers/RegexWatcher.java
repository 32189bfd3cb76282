/*
 * Filters edits to an EditText by undoing any change that breaks a pattern or, when a max is set,
 * a numeric range. beforeTextChanged records where and how much was inserted, afterTextChanged
 * cuts that span back out, and optional callbacks run around each change.
 */
package horses.commons.helpers;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.Locale;
import java.util.regex.Pattern;

public class RegexWatcher extends SimpleTextWatcher {

    public interface CallbackDone {

        void done();

    }

    private final Pattern patternAZ = Pattern.compile("^([A-Za-zñáéíóúÑÁÉÍÓÚ]+ ?)*$");
    private final String regexDecimal = "^(\\d{0,6})$|^(\\d{0,6})(\\.?)$|^(\\d{0,6})(\\.(\\d{0,3})?)$";
    private RegexWatcher.CallbackDone callbackDoneAfter;
    private RegexWatcher.CallbackDone callbackDoneBefore;
    private Pattern pattern = Pattern.compile("^([A-Za-z ñáéíóú ÑÁÉÍÓÚ0-9])*$");
    private EditText edit;
    private int start;
    private int after;
    private int max = 0;
    private int min = 0;

    public RegexWatcher(EditText edit) {
        this.edit = edit;
    }

    public RegexWatcher validateAZ() {
        pattern = patternAZ;
        return this;
    }

    public RegexWatcher validateDecimal(int integer, int decimal) {
        // Swaps each 6 and 3 in the template for the two limits; the template holds no other such
        // digits, so validateDecimal(4, 2) accepts 1234.56 but not 12345.
        pattern = Pattern.compile(String.format(Locale.ROOT, regexDecimal.replace("6", "%1$d").replace("3", "%2$d"), integer, decimal));
        return this;
    }

    public RegexWatcher validateMax(int max) {
        this.max = max;
        return this;
    }

    public RegexWatcher validateMin(int min) {
        this.min = min;
        return this;
    }

    private boolean isValid(CharSequence charSequence) {
        return charSequence.toString().endsWith("\\.") || pattern.matcher(charSequence).matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // These mark the inserted span that afterTextChanged removes when a check fails.
        this.start = start;
        this.after = after;
        if (callbackDoneBefore != null) {
            callbackDoneBefore.done();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text skips every check. Otherwise a failed check rebuilds the text without the
        // after characters inserted at start: typing a after 12 (start 2, after 1) restores 12.
        if (!s.toString().isEmpty()) {
            // Validar REGEX
            if (!isValid(s))
                edit.setText(TextUtils.concat(s.subSequence(0, start), s.subSequence(start + after, s.length())));
            // Validar Max y Min, sobre un texto que ya es un número
            if (max > 0)
                try {
                    // The range applies only when max is positive; text that does not parse as a
                    // number, such as a lone dot, skips it.
                    if (Double.parseDouble(edit.getText().toString()) > max || Double.parseDouble(edit.getText().toString()) < min)
                        edit.setText(TextUtils.concat(s.subSequence(0, start), s.subSequence(start + after, s.length())));
                } catch (NumberFormatException e) {
                }
            // Moves the cursor to the end of the possibly rewritten text.
            edit.setSelection(edit.getText().length());
            edit.requestFocus();
            if (callbackDoneAfter != null) callbackDoneAfter.done();
        }
    }

    public RegexWatcher afterChanged(RegexWatcher.CallbackDone callbackDone) {
        this.callbackDoneAfter = callbackDone;
        return this;
    }

    public RegexWatcher beforeChanged(RegexWatcher.CallbackDone callbackDone) {
        this.callbackDoneBefore = callbackDone;
        return this;
    }
}
