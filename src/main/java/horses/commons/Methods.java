/*
 * Static UI helpers. init keeps the application context, which only hideForceKeyboard uses, so
 * init must precede that call.
 */
package horses.commons;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rengwuxian.materialedittext.MaterialEditText;

public class Methods {

    private static Context context;

    public static void init(Context context) {
        Methods.context = context.getApplicationContext();
    }

    /**
     * True when the trimmed text is from min to max characters long.
     */
    public static boolean validate(MaterialEditText editText, int min, int max) {
        int length = editText.getText().toString().trim().length();
        // Bounds are inclusive and counted after trimming: "  ab " has length 2, which is valid
        // for min 2, max 5.
        return length >= min && length <= max;
    }

    public static int toPixels(int dp) {
        // Uses the system display density: 16 dp at density 2.0 gives 32 px, rounded to the
        // nearest pixel.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs only the view's window token, so the view need not have focus.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideForceKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }
}
