/*
 * Covers the talents step of sign-up: the menu that opens the five talent forms, and each form's
 * save against the test server. talent reads back, from the server's record of the user, the first
 * entry of one talent list, so each test checks what its form sent. save clicks the check button
 * and expects the form to close with RESULT_OK. Several tests start a screen from its init intent
 * after forget, so it works from that intent alone.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.presentation.activities.AccountActivity;
import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.signup.SignUpActorActivity;
import agency.mimo.presentation.activities.signup.SignUpArtistActivity;
import agency.mimo.presentation.activities.signup.SignUpMenuActivity;
import agency.mimo.presentation.activities.signup.SignUpModelActivity;
import agency.mimo.presentation.activities.signup.SignUpMusicActivity;
import agency.mimo.presentation.activities.signup.SignUpYoutuberActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The talents menu of sign-up and its five forms. */
public class SignUpTalentsTest extends AppTest {

    private static JsonObject talent(UserEntity user, String list) {
        // The path is user, first person, the named talent list, then its first entry; a list that
        // is empty or missing fails the test here.
        return server.userByEmail(user.getMail()).getAsJsonArray("person").get(0).getAsJsonObject()
                .getAsJsonArray(list).get(0).getAsJsonObject();
    }

    /** Saves the form and checks that it closed with RESULT_OK. */
    private static void save(Activity form) {
        click(form, R.id.check);
        waitFor(form::isFinishing);
        // RESULT_OK is what the menu reacts to when it marks a talent as saved.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void menuOpensTheFormsMarksSavedOnesAndFinishesToTheAccount() throws Exception {
        UserEntity user = newUser("secret1");
        Intent intent = SignUpMenuActivity.init(RuntimeEnvironment.getApplication(), user.getPerson());
        forget(SignUpMenuActivity.class, "personEntity"); // brought back in a new process, with only its intent
        SignUpMenuActivity menu = start(SignUpMenuActivity.class, intent);
        int[] rows = {R.id.model, R.id.artist, R.id.performance, R.id.music, R.id.youtubers};
        Class<?>[] forms = {SignUpModelActivity.class, SignUpArtistActivity.class, SignUpActorActivity.class,
                SignUpMusicActivity.class, SignUpYoutuberActivity.class};
        // Rows and forms line up by index, so each tap must start the form class at the same
        // position.
        for (int i = 0; i < rows.length; i++) {
            tap((RippleView) menu.findViewById(rows[i]));
            Intent form = shadowOf(menu).getNextStartedActivityForResult().intent;
            assertEquals(forms[i].getName(), form.getComponent().getClassName());
            // Only the model form reports RESULT_OK back, so only the model row should be marked
            // afterwards.
            if (i == 0) shadowOf(menu).receiveResult(form, Activity.RESULT_OK, new Intent());
        }
        // The model row's first child inside its ripple holds the mark at index 0 and the title at
        // index 1.
        ViewGroup row = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.model)).getChildAt(0);
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
        assertEquals(menu.getString(R.string.title_model_check), ((TextView) row.getChildAt(1)).getText().toString());

        // Finishing the menu must store the session and hand main an intent with MAIN set to true.
        click(menu, R.id.finish);
        waitFor(menu::isFinishing);
        assertTrue(BasePreference.isSession());
        Intent main = next(menu);
        assertTrue(main.getBooleanExtra("MAIN", false));
        MainActivity mainActivity = start(MainActivity.class, main);
        // Main started with that flag goes on to the account screen.
        assertEquals(AccountActivity.class.getName(), next(mainActivity).getComponent().getClassName());
    }

    @Test
    public void modelFormNeedsASubcategoryThenCreatesTheModel() {
        UserEntity user = newUser("secret1");
        SignUpModelActivity form = start(SignUpModelActivity.class, SignUpModelActivity.init(RuntimeEnvironment.getApplication(), user.getPerson()));
        click(form, R.id.save);
        // Saving with no subcategory chosen is refused with the incomplete-sign-up dialog.
        answerDialog(R.string.dialog_error_signup_incomplete);

        click(form, R.id.hostess);
        choose(form, R.id.ethnicity, 2);
        choose(form, R.id.hair, 1);
        choose(form, R.id.eye, 3);
        choose(form, R.id.type, 0, 4);
        EditText height = (EditText) form.findViewById(R.id.height);
        // The whole pasted value is refused, leaving the field empty instead of cut down.
        height.setText("12345678901"); // pasted: over 999, and over what an int holds
        assertEquals("", height.getText().toString());
        // The digits 1, 7 and 5 are kept, but the final 0 would make 1750, over 999, so the field
        // stays at "175".
        for (String digit : new String[]{"1", "7", "5", "0"}) height.append(digit);
        assertEquals("175", height.getText().toString());
        ((EditText) form.findViewById(R.id.waist)).setText("61");
        save(form);

        JsonObject model = talent(user, "modelings");
        // The hostess choice is sent as subcategory id 3.
        assertEquals(3, model.getAsJsonArray("subcategories").get(0).getAsJsonObject().get("id_subcategory").getAsInt());
        // Ethnicity is sent as list index plus one: index 2 becomes id 3. Hair and eye, below, are
        // sent as their index itself: 1 and 3.
        assertEquals(3, model.getAsJsonObject("ethnicity").get("id").getAsInt());
        assertEquals("1", model.get("hair_color").getAsString());
        assertEquals("3", model.get("eye_color").getAsString());
        // The two choices in the type list, indices 0 and 4, become two alternatives.
        assertEquals(2, model.getAsJsonArray("alternatives").size());
        assertEquals("175", model.get("height").getAsString());
        assertEquals("61", model.get("waist").getAsString());
    }

    @Test
    public void artistFormCreatesTheArtistAndCancelGivesCanceled() {
        UserEntity user = newUser("secret1");
        SignUpArtistActivity form = start(SignUpArtistActivity.class, SignUpArtistActivity.init(RuntimeEnvironment.getApplication(), user.getPerson()));
        click(form, R.id.graffiti);
        click(form, R.id.ceramic);
        save(form);
        // Graffiti and ceramic become two subcategories of the single artist entry.
        assertEquals(2, talent(user, "artists").getAsJsonArray("subcategories").size());

        SignUpArtistActivity cancelled = start(SignUpArtistActivity.class, SignUpArtistActivity.init(RuntimeEnvironment.getApplication(), user.getPerson()));
        click(cancelled, R.id.cancel);
        // Cancelling closes the form with RESULT_CANCELED, so the menu leaves that talent
        // unmarked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void actorFormCreatesThePerformance() {
        UserEntity user = newUser("secret1");
        SignUpActorActivity form = start(SignUpActorActivity.class, SignUpActorActivity.init(RuntimeEnvironment.getApplication(), user.getPerson()));
        click(form, R.id.double1);
        choose(form, R.id.ethnicity, 0);
        ((EditText) form.findViewById(R.id.height)).setText("180");
        save(form);
        JsonObject actor = talent(user, "performances");
        // The double choice is sent as subcategory id 3, and ethnicity index 0 as id 1.
        assertEquals(3, actor.getAsJsonArray("subcategories").get(0).getAsJsonObject().get("id_subcategory").getAsInt());
        assertEquals(1, actor.getAsJsonObject("ethnicity").get("id").getAsInt());
        assertEquals("180", actor.get("height").getAsString());
    }

    @Test
    public void musicFormCreatesTheMusicianWithItsAnswers() {
        UserEntity user = newUser("secret1");
        SignUpMusicActivity form = start(SignUpMusicActivity.class, SignUpMusicActivity.init(RuntimeEnvironment.getApplication(), user.getPerson()));
        click(form, R.id.dj);
        choose(form, R.id.styles, 1, 4);
        choose(form, R.id.instruments, 2);
        choose(form, R.id.danceButton, 0, 5);
        save(form);
        JsonObject music = talent(user, "musicians");
        // Two styles, one instrument and two dance answers add up to five alternatives.
        assertEquals(5, music.getAsJsonArray("alternatives").size());
        // The alternative at index 2 is the instrument: question 2, with list index 2 sent as
        // alternative id 3.
        JsonObject instrument = music.getAsJsonArray("alternatives").get(2).getAsJsonObject();
        assertEquals(2, instrument.get("id_question").getAsInt());
        assertEquals(3, instrument.get("id_alternative").getAsInt());
    }

    @Test
    public void youtuberFormCreatesItsChannels() throws Exception {
        UserEntity user = newUser("secret1");
        Intent intent = SignUpYoutuberActivity.init(RuntimeEnvironment.getApplication(), user.getPerson());
        forget(SignUpYoutuberActivity.class, "personEntity"); // brought back in a new process, with only its intent
        SignUpYoutuberActivity form = start(SignUpYoutuberActivity.class, intent);
        click(form, R.id.vlogger);
        input(form, R.id.youtube, "AnaVlogs");
        input(form, R.id.vine, "anavine");
        save(form);
        JsonObject youtuber = talent(user, "youtubers");
        assertEquals(2, youtuber.getAsJsonArray("channels").size());
        // The YouTube name "AnaVlogs" is stored in lower case, as "anavlogs", as the first
        // channel.
        assertEquals("anavlogs", youtuber.getAsJsonArray("channels").get(0).getAsJsonObject().get("url_chanel").getAsString());
        // The second channel is the vine entry, which the server files under page id 6.
        assertEquals(6, youtuber.getAsJsonArray("channels").get(1).getAsJsonObject().get("id_page").getAsInt());
    }
}
