/*
 * Robolectric tests of the account screens against the server object inherited from AppTest. Each
 * test creates and signs in a user, starts a screen, and drives it with clicks, text, choices and
 * a simulated picture. It then waits until the server's stored person JSON or the views show the
 * effect. They cover the account header, the photos and info tabs, the edit form, and rebuilding
 * after process death.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.activities.AccountActivity;
import agency.mimo.presentation.activities.AccountEditActivity;
import agency.mimo.presentation.activities.edit.EditMenuActivity;
import agency.mimo.presentation.fragments.AccountInfoFragment;
import agency.mimo.presentation.fragments.AccountPhotosFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account, my photos, my info and editing the account. */
public class AccountTest extends AppTest {

    /**
     * Signs the user in first, then starts AccountActivity with the intent its own init builds.
     */
    private static AccountActivity account(UserEntity user) {
        signIn(user);
        return start(AccountActivity.class, AccountActivity.init(RuntimeEnvironment.getApplication(), user));
    }

    /**
     * Reads the server's copy afresh on each call, so the waits below see later writes.
     */
    private static JsonObject person(UserEntity user) {
        return server.userByEmail(user.getMail()).getAsJsonArray("person").get(0).getAsJsonObject();
    }

    @Test
    public void accountShowsTheUserTakesAProfilePhotoAndReloadsOnBack() throws Exception {
        UserEntity user = newUser("secret1");
        AccountActivity activity = account(user);
        assertEquals("Ana Diaz", text(activity, R.id.username));
        assertEquals(user.getMail(), text(activity, R.id.email));
        assertEquals("Actress and model", text(activity, R.id.description));
        // No profile photo yet, so the edit overlay stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.imageEdit).getVisibility());

        // Taking a picture from take uploads it; the overlay shows once the photo is displayed,
        // and the server stores it as the first photo with type P.
        click(activity, R.id.take);
        takePicture(activity);
        waitFor(() -> activity.findViewById(R.id.imageEdit).getVisibility() == View.VISIBLE);
        assertEquals("P", person(user).getAsJsonArray("photos").get(0).getAsJsonObject().get("type").getAsString());

        click(activity, R.id.edit);
        // edit starts AccountEditActivity; next returns that started intent.
        assertEquals(AccountEditActivity.class.getName(), next(activity).getComponent().getClassName());

        // Back finishes with RESULT_OK, and the user stored in PersonPreference already holds the
        // new photo.
        activity.onBackPressed();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, PersonPreference.getUser().getPerson().getPersonPhotos().size());
    }

    @Test
    public void knownProfilePhotoIsReplaced() throws Exception {
        UserEntity user = withPhoto(newUser("secret1"), 2);
        int old = user.getPerson().getPrincipalPhoto().getId();
        AccountActivity activity = account(user);
        // With a profile photo present, the take button is hidden and imageEdit opens the camera
        // instead.
        assertEquals(View.GONE, activity.findViewById(R.id.take).getVisibility());
        click(activity, R.id.imageEdit);
        takePicture(activity);
        // A changed first id with the count still at 1 shows the photo was replaced, not added.
        waitFor(() -> person(user).getAsJsonArray("photos").get(0).getAsJsonObject().get("id").getAsInt() != old);
        assertEquals(1, person(user).getAsJsonArray("photos").size());
    }

    @Test
    public void twitterConnectShowsTheCountsAndKeepsTheUser() {
        UserEntity user = newUser("secret1");
        AccountActivity activity = account(user);
        // The counts block stays hidden until an account is connected.
        assertEquals(View.GONE, activity.findViewById(R.id.twitterLayout).getVisibility());
        // An unknown handle brings up a dialog, answered here, and stores no handle.
        input(activity, R.id.twitterConnect, "nobody_here");
        answerDialog(R.string.dialog_ups);
        assertEquals("", PersonPreference.getTwitterUser());

        // A known handle fills the counts, hides the input, and is saved both in preferences and
        // on the server.
        input(activity, R.id.twitterConnect, "mimoagency");
        waitFor(() -> person(user).has("twitter_user") && !person(user).get("twitter_user").isJsonNull());
        assertEquals("1520", text(activity, R.id.followers));
        assertEquals("310", text(activity, R.id.follows));
        assertEquals(View.GONE, activity.findViewById(R.id.twitterConnect).getVisibility());
        assertEquals("mimoagency", PersonPreference.getTwitterUser());
        assertEquals("mimoagency", person(user).get("twitter_user").getAsString());

        // Reloaded before the server stops, so this user carries the handle while later requests
        // fail.
        UserEntity connected = reload(user.getId());
        server.stop();
        click(activity, R.id.edit);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Feeds back the edit screen's result as if the user had saved.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("USER", connected));
        long end = System.currentTimeMillis() + 1000; // the refresh of the counts fails meanwhile
        waitFor(() -> System.currentTimeMillis() >= end);
        // The failed refresh keeps the last counts and the stored handle.
        assertEquals("1520", text(activity, R.id.followers));
        assertEquals("mimoagency", PersonPreference.getTwitterUser());
    }

    @Test
    public void photosTabAddsAndReplacesGalleryPhotos() throws Exception {
        UserEntity user = withPhoto(newUser("secret1"), 1);
        AccountActivity activity = account(user);
        // One gallery photo, so only cell 1 shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relative2).getVisibility());

        // help is the add cell; a picture taken from it appends a second photo and reveals cell 2.
        click(activity, R.id.help);
        takePicture(activity);
        waitFor(() -> person(user).getAsJsonArray("photos").size() == 2);
        waitFor(() -> activity.findViewById(R.id.relative2).getVisibility() == View.VISIBLE);
        int added = person(user).getAsJsonArray("photos").get(1).getAsJsonObject().get("id").getAsInt();
        // Child 2 of a cell replaces its photo; the request code is 459 joined with the one-based
        // cell number, so cell 2 gives 4592.
        click(((ViewGroup) activity.findViewById(R.id.relative2)).getChildAt(2));
        assertEquals(4592, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        takePicture(activity);
        // Replacing keeps the count and changes only that slot's id.
        waitFor(() -> person(user).getAsJsonArray("photos").get(1).getAsJsonObject().get("id").getAsInt() != added);

        // Read from the local user, before cell 1 is replaced.
        int first = user.getPerson().getGalleryPhoto().get(0).getId();
        click(((ViewGroup) activity.findViewById(R.id.relative1)).getChildAt(2));
        assertEquals(4591, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        takePicture(activity);
        waitFor(() -> person(user).getAsJsonArray("photos").get(0).getAsJsonObject().get("id").getAsInt() != first);
        // One addition and two replacements leave exactly two photos.
        assertEquals(2, person(user).getAsJsonArray("photos").size());
    }

    @Test
    public void sixPhotosHideTheAddCell() throws Exception {
        UserEntity user = newUser("secret1");
        // Five added photos still leave room for one more.
        for (int i = 0; i < 5; i++) user = withPhoto(user, 1);
        AccountActivity adding = account(user);
        assertEquals(View.VISIBLE, adding.findViewById(R.id.help).getVisibility());
        click(adding, R.id.help);
        takePicture(adding);
        // The sixth photo fills cell 6 and hides the add cell.
        waitFor(() -> adding.findViewById(R.id.relative6).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, adding.findViewById(R.id.help).getVisibility());

        // A fresh screen for the reloaded user must open the same way, so the limit holds on load
        // too.
        AccountActivity activity = account(reload(user.getId()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative6).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.help).getVisibility());
    }

    @Test
    public void accountComesBackWithItsTabsAfterTheProcessIsKilled() throws Exception {
        UserEntity user = withPhoto(newUser("secret1"), 1);
        signIn(user);
        // setup runs the activity through create, start and resume.
        ActivityController<AccountActivity> killed = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.init(RuntimeEnvironment.getApplication(), user)).setup();
        Bundle saved = new Bundle();
        // Saves state into the bundle, then takes the activity down as the system does before
        // killing the process.
        killed.saveInstanceState(saved).pause().stop().destroy();
        forget(AccountActivity.class, "userEntity");
        forget(AccountPhotosFragment.class, "userEntity");
        forget(AccountInfoFragment.class, "userEntity");

        // Recreated from the old intent and the saved bundle, the header, the info tab and the
        // photos tab must show the user again.
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, killed.getIntent()).setup(saved).get();
        assertEquals("Ana Diaz", text(activity, R.id.username));
        assertEquals("Ana Diaz", text(activity, R.id.fullName));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative1).getVisibility());
    }

    @Test
    public void infoTabShowsTheProfileOpensTheTalentsAndUpdatesOnReturn() {
        UserEntity user = newUser("secret1");
        AccountActivity activity = account(user);
        assertEquals("Ana Diaz", text(activity, R.id.fullName));
        assertEquals("1990-07-15", text(activity, R.id.birth));
        // The model section is hidden before any talent is chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.model).getVisibility());

        // talents opens EditMenuActivity for a result; returning a user with a model profile shows
        // the model section and its height.
        click(activity, R.id.talents);
        Intent menu = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditMenuActivity.class.getName(), menu.getComponent().getClassName());
        UserEntity withModel = withModel(user);
        shadowOf(activity).receiveResult(menu, Activity.RESULT_OK, new Intent().putExtra("USER", withModel));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.model).getVisibility());
        // Only digits are compared, so a unit or label around 175 does not matter.
        assertEquals("175", text(activity, R.id.height).replaceAll("\\D", ""));
    }

    @Test
    public void editAccountIsPrefilledAndSavesThroughTheServer() {
        UserEntity user = newUser("secret1");
        signIn(user);
        // Started with a null intent; the form fills from the signed-in user.
        AccountEditActivity edit = start(AccountEditActivity.class, null);
        assertEquals("Ana", text(edit, R.id.name));
        assertEquals("15/07/1990", text(edit, R.id.date));
        assertEquals("Spanish, English", text(edit, R.id.language));
        assertEquals("Brazil", text(edit, R.id.country));

        ((EditText) edit.findViewById(R.id.lastname)).setText("Ruiz");
        ((EditText) edit.findViewById(R.id.description)).setText("Model and singer");
        // Country index 0 is saved as country id 1, as the assertion on the result shows.
        choose(edit, R.id.country, 0);
        choose(edit, R.id.language);
        // checkButton saves through the server and finishes with RESULT_OK and the saved user
        // under USER.
        click(edit, R.id.checkButton);
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        UserEntity saved = (UserEntity) shadowOf(edit).getResultIntent().getSerializableExtra("USER");
        assertEquals("Ruiz", saved.getLastName());
        assertEquals(1, saved.getPerson().getIdCountry());
        // The server copy holds the new description too, not only the returned user.
        assertEquals("Model and singer", person(user).get("description").getAsString());

        // A new edit screen shows the language field with the uppercase select prompt, and back
        // leaves it cancelled.
        AccountEditActivity cancelled = start(AccountEditActivity.class, null);
        assertEquals(edit.getString(R.string.title_select).toUpperCase(), text(cancelled, R.id.language));
        cancelled.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
