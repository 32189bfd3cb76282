/*
 * Checks the talent editing screens against the test server: the menu that marks which talents a
 * person has, and one form per talent. Each form starts from a user passed under "ENTITY". Saving
 * with the check button must finish with RESULT_OK and hand back the updated user under "USER".
 * The tests then compare that user, and the JSON the server holds for the person, with what was
 * entered. A talent the person already has is saved as an update; a missing one is created.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.activities.edit.EditActorActivity;
import agency.mimo.presentation.activities.edit.EditArtistActivity;
import agency.mimo.presentation.activities.edit.EditMenuActivity;
import agency.mimo.presentation.activities.edit.EditModelActivity;
import agency.mimo.presentation.activities.edit.EditMusicActivity;
import agency.mimo.presentation.activities.edit.EditYoutuberActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;

import com.andexert.library.RippleView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the talents, each saved as a create or as an update. */
public class EditTalentsTest extends AppTest {

    private static <T extends Activity> T form(Class<T> type, UserEntity user) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ENTITY", user));
    }

    /**
     * Waits for the form to finish because it only finishes after the server answers.
     */
    private static UserEntity save(Activity form) {
        click(form, R.id.check);
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return (UserEntity) shadowOf(form).getResultIntent().getSerializableExtra("USER");
    }

    /**
     * Reads the server's own record by email, so checks do not depend on what the app sent back.
     */
    private static JsonObject person(UserEntity user) {
        return server.userByEmail(user.getMail()).getAsJsonArray("person").get(0).getAsJsonObject();
    }

    @Test
    public void menuMarksExistingTalentsOpensTheFormsAndFinishesWithTheUser() {
        UserEntity user = withModel(newUser("secret1"));
        EditMenuActivity menu = form(EditMenuActivity.class, user);
        // The first child inside a talent's ripple row is its marker: shown for the model profile
        // withModel made, hidden for the missing music one.
        assertEquals(View.VISIBLE, ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.model)).getChildAt(0)).getChildAt(0).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.music)).getChildAt(0)).getChildAt(0).getVisibility());

        tap((RippleView) menu.findViewById(R.id.music));
        Intent music = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(EditMusicActivity.class.getName(), music.getComponent().getClassName());
        UserEntity changed = reload(user.getId());
        // Handing an OK result back from the music form must turn the music marker on.
        shadowOf(menu).receiveResult(music, Activity.RESULT_OK, new Intent().putExtra("USER", changed));
        assertEquals(View.VISIBLE, ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.music)).getChildAt(0)).getChildAt(0).getVisibility());

        // Leaving the menu must return OK and leave the session open, with the stored user still
        // the same person.
        menu.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        assertTrue(BasePreference.isSession());
        assertEquals(user.getId(), PersonPreference.getUser().getId());
    }

    @Test
    public void modelFormIsPrefilledAndSavesAsAnUpdate() {
        UserEntity user = withModel(newUser("secret1"));
        EditModelActivity form = form(EditModelActivity.class, user);
        // The hostess box is checked because withModel saved subcategories "1-3".
        assertTrue(((Checkable) form.findViewById(R.id.hostess)).isChecked());
        assertEquals("175", text(form, R.id.height));
        ((EditText) form.findViewById(R.id.height)).setText("180");
        UserEntity saved = save(form);
        assertEquals("180", saved.getPerson().getModeling().getHeight());
        // The new height must reach the server's only modeling entry, so the save updated it
        // rather than adding a second.
        assertEquals("180", person(user).getAsJsonArray("modelings").get(0).getAsJsonObject().get("height").getAsString());
    }

    @Test
    public void talentsThePersonLacksAreCreated() {
        // Each save returns the user that the next form starts from, so later forms see the
        // talents just created.
        UserEntity user = withModel(newUser("secret1"));

        EditArtistActivity artist = form(EditArtistActivity.class, user);
        click(artist, R.id.painting);
        user = save(artist);
        // Choosing painting must be saved as subcategory id 3.
        assertEquals(3, user.getPerson().getArtist().getSubCategories().get(0).getIdSubcategory());

        EditActorActivity actor = form(EditActorActivity.class, user);
        click(actor, R.id.drama);
        ((EditText) actor.findViewById(R.id.height)).setText("170");
        user = save(actor);
        assertEquals("170", user.getPerson().getPerformance().getHeight());

        EditMusicActivity music = form(EditMusicActivity.class, user);
        click(music, R.id.band);
        // Picks the first instrument in the list dialog; the single alternative saved below comes
        // from it.
        choose(music, R.id.instruments, 0);
        user = save(music);
        assertEquals(1, user.getPerson().getMusician().getAlternatives().size());

        // a person with a model profile and no youtuber one gets a youtuber profile created
        EditYoutuberActivity youtuber = form(EditYoutuberActivity.class, user);
        click(youtuber, R.id.gamer);
        input(youtuber, R.id.twitch, "anaplays");
        user = save(youtuber);
        assertEquals("anaplays", user.getPerson().getYoutuber().getChannels().get(0).getUrlChanel());
        // The server must hold exactly one youtuber profile after the create.
        assertEquals(1, person(user).getAsJsonArray("youtubers").size());
    }
}
