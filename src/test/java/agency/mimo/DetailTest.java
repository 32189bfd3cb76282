/*
 * Drives the user detail screen, the full-photo screen and the contact form end to end against the
 * test server. Each test builds its user through AppTest's helpers, which create the person, model
 * profile and gallery pictures on the server and reload the user. It then starts the screen with
 * that user, checks the views filled from it, and follows the intents the screen starts. The
 * contact tests also read what the server recorded, and stop it to reach the failure path.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.presentation.activities.AccountPhotoActivity;
import agency.mimo.presentation.activities.DetailActivity;
import agency.mimo.presentation.activities.contact.ContactPersonActivity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A user's detail, a photo whole, and contacting the person. */
public class DetailTest extends AppTest {

    /**
     * DetailActivity.init builds the launching intent from the user, so the screen starts on this
     * exact entity rather than one it loads itself.
     */
    private static DetailActivity detail(UserEntity user) {
        return start(DetailActivity.class, DetailActivity.init(RuntimeEnvironment.getApplication(), user));
    }

    @Test
    public void detailShowsGalleryInfoAndTalentThenOpensPhotoAndContact() throws Exception {
        // Three gallery uploads (type 1) on top of a model profile give three photos and one
        // talent card, which the checks below rely on.
        UserEntity user = withPhoto(withPhoto(withPhoto(withModel(newUser("secret1")), 1), 1), 1);
        DetailActivity activity = detail(user);

        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        // With three photos only the first three slots fill, so the fourth stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fotos_4).getVisibility());
        View third = activity.findViewById(R.id.fotos_3);
        // The third photo is alone on its row; it must still be half the row's width rather than
        // stretch to fill it.
        assertEquals(((View) third.getParent()).getWidth() / 2, third.getWidth()); // a lone photo keeps its half
        click(activity, R.id.fotos_1);
        Intent photo = next(activity);
        assertEquals(AccountPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The full-photo screen is told which picture to show by the name of the first gallery
        // photo, under the "PHOTO" extra.
        assertEquals(user.getPerson().getGalleryPhoto().get(0).getName(), photo.getStringExtra("PHOTO"));

        assertEquals("Ana Diaz", text(activity, R.id.fullName));
        assertEquals("Female", text(activity, R.id.sex));
        // The expected age is only the year difference from 1990, so the check does not depend on
        // whether the 15 July birthday has passed yet.
        assertEquals("Age: " + (Calendar.getInstance().get(Calendar.YEAR) - 1990), text(activity, R.id.birth));
        // Country id 3 from newUser and languages "1-2" must render as these names.
        assertEquals("Brazil", text(activity, R.id.country));
        assertEquals("Spanish, English", text(activity, R.id.language));
        assertEquals("Actress and model", text(activity, R.id.description));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.model).getVisibility());
        // Model subcategories "1-3", ethnicity 2, alternatives "2/1" and hair "1" from withModel
        // map to these labels.
        assertEquals("Professional modelling, Hostess", text(activity, R.id.modelSubcategory));
        assertEquals("Black", text(activity, R.id.modelEthnicity));
        assertEquals("Photography", text(activity, R.id.modelType));
        assertEquals("Brown", text(activity, R.id.modelHair));
        // withModel leaves dress size empty, so its row is hidden. No artist profile was made, so
        // that card is hidden too.
        assertEquals(View.GONE, activity.findViewById(R.id.dresssize).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.artist).getVisibility());

        click(activity, R.id.contact);
        Intent contact = next(activity);
        assertEquals(ContactPersonActivity.class.getName(), contact.getComponent().getClassName());
        // The contact screen receives the whole user under "ENTITY"; only its id is compared.
        assertEquals(user.getId(), ((UserEntity) contact.getSerializableExtra("ENTITY")).getId());

        // Starting with the intent captured from the click checks that its extras alone are enough
        // to load the picture.
        AccountPhotoActivity full = start(AccountPhotoActivity.class, photo);
        waitFor(() -> ((ImageView) full.findViewById(R.id.photo)).getDrawable() != null);
    }

    @Test
    public void tabsMadeAgainShowTheirOwnUserOnce() throws Exception {
        // A second DetailActivity for a different, empty user is started before the first one's
        // tabs are rebuilt. The first screen must not pick up that later user.
        DetailActivity first = detail(withPhoto(withPhoto(withPhoto(withModel(newUser("secret1")), 1), 1), 1));
        detail(newUser("secret1"));
        FragmentManager manager = first.getSupportFragmentManager();
        for (Fragment tab : manager.getFragments()) {
            // Detaching and reattaching each fragment recreates its views, which refills them from
            // the user again.
            manager.beginTransaction().detach(tab).commit();
            manager.executePendingTransactions();
            manager.beginTransaction().attach(tab).commit();
            manager.executePendingTransactions();
        }
        assertEquals(View.GONE, first.findViewById(R.id.empty).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.fotos_3).getVisibility());
        // Three photos still fill only three slots; a fourth visible slot would mean the gallery
        // was added twice on recreation.
        assertEquals(View.GONE, first.findViewById(R.id.fotos_4).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.model).getVisibility());
    }

    @Test
    public void personWithoutPhotosOrTalentsShowsTheEmptyViewAndNoCard() {
        // newUser makes a person with no gallery photos and no talent profile.
        DetailActivity activity = detail(newUser("secret1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
        for (int card : new int[]{R.id.model, R.id.artist, R.id.actor, R.id.music, R.id.youtuber}) {
            assertEquals(View.GONE, activity.findViewById(card).getVisibility());
        }
    }

    /**
     * Fills every field with valid values so each test only has to break the one it checks.
     */
    private static ContactPersonActivity contact(UserEntity user) {
        ContactPersonActivity activity = start(ContactPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactPersonActivity.class).putExtra("ENTITY", user));
        ((EditText) activity.findViewById(R.id.name)).setText("Marta");
        ((EditText) activity.findViewById(R.id.mail)).setText("marta@mimo.test");
        ((EditText) activity.findViewById(R.id.message)).setText("Are you free in May?");
        return activity;
    }

    @Test
    public void contactSendsTheMessageAndClosesOnOk() {
        UserEntity user = newUser("secret1");
        ContactPersonActivity activity = contact(user);
        click(activity, R.id.check);
        answerDialog(R.string.dialog_success);
        assertTrue(activity.isFinishing());
        // The server keeps each contact request as JSON. The first one must name the person's id
        // and carry the typed message.
        JsonObject sent = server.contacts.get(0);
        assertEquals(user.getId(), sent.get("person").getAsInt());
        assertEquals("Are you free in May?", sent.get("message").getAsString());
    }

    @Test
    public void contactNeedsEveryFieldAndAValidEmailAndReportsAFailure() {
        ContactPersonActivity activity = contact(newUser("secret1"));
        ((EditText) activity.findViewById(R.id.message)).setText("");
        click(activity, R.id.check);
        answerDialog(R.string.dialog_error_signup_incomplete);

        ((EditText) activity.findViewById(R.id.message)).setText("Hello");
        ((EditText) activity.findViewById(R.id.mail)).setText("marta@mimo");
        click(activity, R.id.check);
        // "marta@mimo" has no top-level domain, so it is rejected on the field itself.
        assertNotNull(((MaterialEditText) activity.findViewById(R.id.mail)).getError());
        // The latest dialog is still the one answered above; a new one would be showing, so this
        // proves no dialog opened for a bad email.
        assertFalse(dialog().isShowing());

        // never signed up, so the server refuses a message about this person
        ContactPersonActivity refused = contact(new UserEntity("nobody@mimo.test", "Ana", "secret1", "Diaz"));
        click(refused, R.id.check);
        answerDialog(R.string.dialog_ups);
        // The refused request must leave nothing recorded on the server.
        assertTrue(server.contacts.isEmpty());

        ((EditText) activity.findViewById(R.id.mail)).setText("marta@mimo.test");
        // With the server down the request fails on the network, and it must show the same dialog
        // and keep the form open.
        server.stop();
        click(activity, R.id.check);
        answerDialog(R.string.dialog_ups);
        assertNotNull(activity);
        assertTrue(!activity.isFinishing());
    }
}
