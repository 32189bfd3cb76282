/*
 * Walks the two steps of SignUpActivity against the test server. First come the account fields
 * with their checks, then the person fields, the optional photo, and the hand-over to the talents
 * menu. accountStep fills the first step, and personStep goes on from it to fill every field of
 * the second. The tests then differ in whether a photo was taken and how the user leaves.
 */
package agency.mimo;

import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.SignUpActivity;
import agency.mimo.presentation.activities.signup.SignUpMenuActivity;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account step and the person step of sign-up. */
public class SignUpTest extends AppTest {

    private static void type(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static SignUpActivity accountStep(String email, String password) {
        SignUpActivity activity = start(SignUpActivity.class, null);
        // Idling the main looper runs the work the screen posted on start before any field is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.name, "Lucia");
        type(activity, R.id.lastname, "Perez");
        type(activity, R.id.mail, email);
        type(activity, R.id.pass, password);
        return activity;
    }

    @Test
    public void accountStepChecksItsFieldsThenOpensThePersonStep() {
        SignUpActivity activity = accountStep("", "secret1");
        click(activity, R.id.checkButton);
        // An empty email is reported as an incomplete form.
        answerDialog(R.string.dialog_error_signup_incomplete);

        type(activity, R.id.mail, "not-an-email");
        click(activity, R.id.checkButton);
        // A malformed address is reported as invalid.
        answerDialog(R.string.dialog_error_signup_invalid);

        type(activity, R.id.mail, "lucia@mimo.test");
        type(activity, R.id.pass, "12345");
        click(activity, R.id.checkButton);
        // A five-character password, "12345", is also reported as invalid.
        answerDialog(R.string.dialog_error_signup_invalid);

        type(activity, R.id.pass, "secret1");
        click(activity, R.id.checkButton);
        shadowOf(Looper.getMainLooper()).idle();
        // The phone field exists only on the person step, so finding it shows that the step
        // changed.
        assertNotNull(activity.findViewById(R.id.phone));
        assertTrue(activity.findViewById(R.id.logo).isEnabled());
    }

    private static SignUpActivity personStep(String email) {
        SignUpActivity activity = accountStep(email, "secret1");
        click(activity, R.id.checkButton);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) activity.findViewById(R.id.sex)).setSelection(1);
        type(activity, R.id.phone, "5559876");
        type(activity, R.id.address, "Gran Via 12");
        type(activity, R.id.description, "Singer and dancer");

        click(activity, R.id.date);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DATE")).getDialog();
        // The month argument counts from zero: 6 is July, which the server later stores as
        // 1990-07-15.
        picker.date(15, 6, 1990);
        click(picker.findViewById(Dialog.ACTION_POSITIVE));

        click(activity, R.id.language);
        dialog().setSelectedIndices(new Integer[]{0, 2});
        click(dialog().getActionButton(DialogAction.POSITIVE));
        click(activity, R.id.country);
        // Country index 23 is sent as id_country 24, and the two chosen languages become two
        // language entries.
        dialog().setSelectedIndex(23);
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Clicking dateShow is what makes bird_date_show come out as "1".
        click(activity.findViewById(R.id.dateShow));
        return activity;
    }

    @Test
    public void personStepCreatesUserPersonAndPhotoThenOpensTheTalents() throws Exception {
        String email = uniqueEmail();
        SignUpActivity activity = personStep(email);
        click(activity, R.id.logo);
        takePicture(activity);
        // The wait covers both the picture drawn on the check button and the file uri set on the
        // class.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.checkButton)).getDrawable() != null
                && SignUpActivity.getUriFile() != null);

        click(activity, R.id.checkButton);
        waitFor(activity::isFinishing);
        assertEquals(SignUpMenuActivity.class.getName(), next(activity).getComponent().getClassName());

        JsonObject person = server.userByEmail(email).getAsJsonArray("person").get(0).getAsJsonObject();
        assertEquals("F", person.get("sex").getAsString());
        assertEquals("1990-07-15", person.get("bird_date").getAsString());
        assertEquals("1", person.get("bird_date_show").getAsString());
        assertEquals(24, person.get("id_country").getAsInt());
        assertEquals(2, person.getAsJsonArray("languages").size());
        // The photo sent with the person has type "P".
        assertEquals("P", person.getAsJsonArray("photos").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void noPhotoAsksAndLaterGoesOnWithout() throws Exception {
        SignUpActivity earlier = accountStep(uniqueEmail(), "secret1"); // a sign-up that took a photo
        click(earlier, R.id.checkButton);
        click(earlier, R.id.logo);
        takePicture(earlier);
        // getUriFile is read through the class, so the wait holds until a value is set there
        // before the second sign-up starts.
        waitFor(() -> SignUpActivity.getUriFile() != null);
        String email = uniqueEmail();
        SignUpActivity activity = personStep(email);
        click(activity, R.id.checkButton);
        // This sign-up took no photo itself, and continuing asks about the missing image.
        assertEquals(activity.getString(R.string.dialog_image_error), dialog().getTitleView().getText().toString());
        // The negative answer goes on without a photo, so the person is created with an empty
        // photo list.
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        waitFor(activity::isFinishing);
        assertEquals(SignUpMenuActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(0, server.userByEmail(email).getAsJsonArray("person").get(0).getAsJsonObject().getAsJsonArray("photos").size());
    }

    @Test
    public void backOnThePersonStepAsksThenLeavesToMain() {
        SignUpActivity activity = accountStep(uniqueEmail(), "secret1");
        click(activity, R.id.checkButton);
        activity.onBackPressed();
        // Back on the person step asks with a warning dialog, and answering it leaves for main.
        answerDialog(R.string.dialog_title_warning);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
