/*
 * Drives the settings screen against the test server: changing the password, showing the privacy
 * policy and closing the session. The settings helper starts the screen from the intent that
 * SettingsActivity.init builds. The close test instead opens settings from the main screen's menu,
 * so the result can travel back to main.
 */
package agency.mimo;

import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.SettingsActivity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings. */
public class SettingsTest extends AppTest {

    /** The screen as the system brings it back in a new process, which has only its intent. */
    private static SettingsActivity settings(UserEntity user) throws Exception {
        // The intent comes from init, and forget runs after it so that the screen starts with what
        // init put into that intent.
        Intent intent = SettingsActivity.init(RuntimeEnvironment.getApplication(), user);
        forget(SettingsActivity.class, "userEntity");
        return start(SettingsActivity.class, intent);
    }

    @Test
    public void passwordChangeTakesSixToFifteenCharactersAndReachesTheServer() throws Exception {
        UserEntity user = newUser("secret1");
        SettingsActivity activity = settings(user);
        click(activity, R.id.password);
        // "short" has five characters, one fewer than the minimum, so the confirm button must stay
        // disabled.
        dialog().getInputEditText().setText("short");
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog().getInputEditText().setText("newpass1");
        click(dialog().getActionButton(DialogAction.POSITIVE));
        answerDialog(R.string.dialog_success);

        // A fresh sign-in with the new password proves that the server stored it; the same id
        // shows it changed this user and did not create another.
        AtomicReference<UserEntity> signedIn = new AtomicReference<>();
        UserBusiness.signInUser(new UserEntity(user.getMail(), "newpass1"), signedIn::set, () -> { });
        waitFor(() -> signedIn.get() != null);
        assertEquals(user.getId(), signedIn.get().getId());

        // With the server stopped, a second change must end in the error dialog instead of the
        // success one.
        server.stop();
        click(activity, R.id.password);
        dialog().getInputEditText().setText("another1");
        click(dialog().getActionButton(DialogAction.POSITIVE));
        answerDialog(R.string.dialog_ups);
    }

    @Test
    public void privacyPolicyShowsTheShippedPage() throws Exception {
        SettingsActivity activity = settings(newUser("secret1"));
        click(activity, R.id.policy);
        WebView web = (WebView) dialog().getCustomView();
        // The policy dialog's custom view is a WebView that loads a page bundled in the app's
        // assets.
        assertEquals("file:///android_asset/policy_ing.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("policy_ing.html")) {
            // The \A delimiter makes the Scanner return the whole stream as one token, so the
            // check runs over the full page.
            assertTrue(new Scanner(page).useDelimiter("\\A").next().contains("Privacy policy"));
        }
    }

    @Test
    public void closeSessionEndsItAndClosesMain() {
        UserEntity user = newUser("secret1");
        signIn(user);
        MainActivity main = start(MainActivity.class, null);
        ((NavigationView) main.findViewById(R.id.nav)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // Opening settings through the navigation menu yields the request intent that main started
        // for a result, which the test replays below.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;

        SettingsActivity activity = start(SettingsActivity.class, request);
        click(activity, R.id.close);
        assertFalse(BasePreference.isSession());
        // 2314 is the result code that settings sets after closing the session, and main reacts to
        // it.
        assertEquals(2314, shadowOf(activity).getResultCode());
        // Delivering that code back to main must make main finish, because no session is left.
        shadowOf(main).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(main.isFinishing());
    }
}
