/*
 * Signs in with email and password against the test server and checks what a good or a refused
 * sign-in leaves behind. A good sign-in stores the session and the user, opens main and registers
 * the device for push. A refused one keeps the screen open with an error dialog. fill only types
 * into the two fields; each test then submits in its own way.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.SignInActivity;
import agency.mimo.presentation.activities.SignUpActivity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign in with email and password. */
public class SignInTest extends AppTest {

    private static void fill(SignInActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.user)).setText(email);
        ((EditText) activity.findViewById(R.id.pass)).setText(password);
    }

    @Test
    public void signInStoresTheSessionSubscribesToPushAndOpensMain() {
        UserEntity user = newUser("Secret1");
        SignInActivity activity = start(SignInActivity.class, null);
        // The email is typed in upper case, so sign-in has to succeed whatever the case of the
        // address.
        fill(activity, user.getMail().toUpperCase(), "Secret1");
        click(activity, R.id.signin);
        // Sign-in finishes after a server round trip, so the test waits for the screen to close
        // before reading the stored session.
        waitFor(activity::isFinishing);

        assertTrue(BasePreference.isSession());
        assertEquals(user.getId(), PersonPreference.getUser().getId());
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        // The push installation reaches the server on its own schedule, and idMimo may be added
        // after the record first appears, so the wait covers both.
        waitFor(() -> !server.installations.isEmpty()
                && server.installations.values().iterator().next().has("idMimo"));
        JsonObject installation = server.installations.values().iterator().next();
        assertEquals("Everyone", installation.getAsJsonArray("channels").get(0).getAsString());
        // The installation is subscribed to the Everyone channel and linked to the signed-in
        // user's id.
        assertEquals(user.getId(), installation.get("idMimo").getAsInt());
    }

    @Test
    public void keyboardSendSignsInToo() {
        UserEntity user = newUser("secret1");
        SignInActivity activity = start(SignInActivity.class, null);
        fill(activity, user.getMail(), "secret1");
        ((EditText) activity.findViewById(R.id.pass)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(activity::isFinishing);
        assertTrue(BasePreference.isSession());
    }

    @Test
    public void emptyFieldOrRefusedLoginShowsTheError() {
        SignInActivity activity = start(SignInActivity.class, null);
        // An empty password is refused with the generic error dialog.
        fill(activity, "nobody@mimo.test", "");
        click(activity, R.id.signin);
        answerDialog(R.string.dialog_ups);

        fill(activity, "nobody@mimo.test", "wrong1");
        click(activity, R.id.signin);
        // Waiting for both the login error text and the removal of the progress bar ensures the
        // request has finished before the test checks that no session was stored.
        waitFor(() -> activity.getString(R.string.dialog_error_login).equals(dialog().getContentView().getText().toString())
                && dialog().getProgressBar() == null);
        assertFalse(BasePreference.isSession());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUpOpensTheSignUpScreen() {
        SignInActivity activity = start(SignInActivity.class, null);
        click(activity, R.id.signup);
        assertEquals(SignUpActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
