package agency.mimo;

import agency.mimo.bussines.PersonBusiness;
import agency.mimo.bussines.UserBusiness;
import agency.mimo.model.entities.ModelingEntity;
import agency.mimo.model.entities.PersonEntity;
import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.BasePreference;
import agency.mimo.model.preferences.PersonPreference;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andexert.library.RippleView;

import horses.application.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started in-process for each test
 * on the port that the app's settings name.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    protected static StandInServer server;
    private static int unique;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT);
        server.start();
    }

    /**
     * Stops the server, forgets the fragments that this test's screens left subscribed (they are
     * never destroyed here), and lets Parse be set up again by the next test's application.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((java.util.List<?>) subscribers.get(EventBus.getInstance())).clear();
        java.lang.reflect.Field queue = com.parse.Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        java.lang.reflect.Method destroy = com.parse.Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clears a static field, as a new process has it when the system brings a screen back. */
    protected static void forget(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field forgotten = type.getDeclaredField(field);
        forgotten.setAccessible(true);
        forgotten.set(null, null);
    }

    protected static String uniqueEmail() {
        return "user" + System.nanoTime() + (unique++) + "@mimo.test";
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog ? (MaterialDialog) dialog : null;
    }

    /** Waits for a dialog titled with the string given, and presses its positive button. */
    protected static void answerDialog(int title) {
        String text = RuntimeEnvironment.getApplication().getString(title);
        waitFor(() -> dialog() != null && dialog().isShowing() && text.equals(dialog().getTitleView().getText().toString()));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets the main thread run what the click posted (ButterKnife's clicks wait for it). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Opens a list dialog by its button and chooses the items given (the first, for a single choice). */
    protected static void choose(Activity activity, int button, Integer... items) {
        click(activity, button);
        if (dialog().getSelectedIndices() != null) dialog().setSelectedIndices(items);
        else dialog().setSelectedIndex(items[0]);
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    /** Opens an input dialog by its button, types the text and confirms. */
    protected static void input(Activity activity, int button, String text) {
        click(activity, button);
        dialog().getInputEditText().setText(text);
        click(dialog().getActionButton(DialogAction.POSITIVE));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A small real JPEG file. */
    protected static File picture() throws Exception {
        File file = File.createTempFile("picture", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Hands back a picture as the camera app would: a file Uri in the result's data. */
    protected static void takePicture(Activity activity) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(request.getAction().equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
        File file = picture();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps a RippleView as a finger would and draws it until its ripple completes. */
    protected static void tap(RippleView view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100; i++) {
            view.draw(canvas);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A user with a person and no talent, made through the app's own calls. */
    protected static UserEntity newUser(String password) {
        AtomicReference<UserEntity> user = new AtomicReference<>();
        UserBusiness.createUser(new UserEntity(uniqueEmail(), "Ana", password, "Diaz"), user::set, () -> { });
        waitFor(() -> user.get() != null);
        PersonEntity person = new PersonEntity();
        person.setIdCountry(3);
        person.setCountryShow("1");
        person.setAddress("Main street 10");
        person.setBirdDate("1990-07-15");
        person.setBirdDateShow("1");
        person.setDescription("Actress and model");
        person.setLanguageArray("1-2");
        person.setSex("F");
        person.setPhone("5551234");
        AtomicReference<PersonEntity> created = new AtomicReference<>();
        PersonBusiness.createPerson(user.get(), person, created::set, () -> { });
        waitFor(() -> created.get() != null);
        return reload(user.get().getId());
    }

    /** The user as the server holds it now. */
    protected static UserEntity reload(int id) {
        AtomicReference<UserEntity> user = new AtomicReference<>();
        UserBusiness.findUser(id, user::set, () -> { });
        waitFor(() -> user.get() != null);
        return user.get();
    }

    /** Gives the user's person a model profile. */
    protected static UserEntity withModel(UserEntity user) {
        ModelingEntity model = new ModelingEntity();
        model.setSubCategoriesArray("1-3");
        model.setAlternativesArray("2/1");
        model.setEthnicityId(2);
        model.setHairColor("1");
        model.setEyeColor("2");
        model.setHeight("175");
        model.setBreast("90");
        model.setWaist("60");
        model.setHips("90");
        model.setDressSize("");
        model.setCoatSize("");
        model.setNeckSize("");
        model.setShoesSize("38");
        model.setPantsSize("");
        AtomicReference<UserEntity> saved = new AtomicReference<>();
        PersonBusiness.createPersonModeling(user.getPerson(), model, saved::set, () -> { });
        waitFor(() -> saved.get() != null);
        return saved.get();
    }

    /** Uploads a picture for the user's person: type 1 gallery, 2 profile. */
    protected static UserEntity withPhoto(UserEntity user, int type) throws Exception {
        File file = picture();
        AtomicReference<Object> photo = new AtomicReference<>();
        PersonBusiness.uploadSimplePhoto(user.getId(), type, file, photo::set, () -> { });
        waitFor(() -> photo.get() != null);
        return reload(user.getId());
    }

    protected static void signIn(UserEntity user) {
        BasePreference.setSession(true);
        PersonPreference.setUser(user);
    }
}
