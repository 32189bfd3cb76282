/*
 * Starts the app the way a launcher does and follows the splash screen through its permission
 * request to the next screen. allowPermissions grants the five requested permissions both in
 * Robolectric's application shadow and in the result passed back to the splash. A signed-out start
 * goes to welcome. With a session, the splash reloads the user from the server: on failure it
 * stops its ripple and stays; on success it opens main.
 */
package agency.mimo;

import agency.mimo.model.entities.UserEntity;
import agency.mimo.model.preferences.PersonPreference;
import agency.mimo.presentation.activities.MainActivity;
import agency.mimo.presentation.activities.SplashActivity;
import agency.mimo.presentation.activities.WelcomeActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.skyfishjy.library.RippleBackground;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, as the README starts it: the five permissions allowed, then the screens. */
public class StartTest extends AppTest {

    @Test
    public void signedOutStartReachesWelcome() {
        // The package manager returns the activity the manifest marks as the launcher, which must
        // be the splash.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());

        allowPermissions(splash);
        assertEquals(PackageManager.PERMISSION_GRANTED, splash.checkSelfPermission(Manifest.permission.CAMERA));

        // Moving the main looper clock ahead three seconds lets the splash's delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        System.out.println("Screen: " + welcome.getClass().getSimpleName());
    }

    /** The user allows the five permissions that the splash asks for. */
    private static void allowPermissions(SplashActivity splash) {
        // The splash must ask for exactly five permissions in a single request.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(5, asked.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // PERMISSION_GRANTED is 0, so a fresh int array, all zeros, reports every permission as
        // granted.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
    }

    @Test
    public void sessionReloadsTheUserThenOpensMainOrStopsTheRipple() throws Exception {
        UserEntity user = newUser("secret1");
        signIn(user);
        // With the server stopped, the user reload that the splash starts after permissions can
        // only fail.
        server.stop();
        SplashActivity failing = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RippleBackground ripple = (RippleBackground) failing.findViewById(R.id.rippleBackground);
        assertTrue(ripple.isRippleAnimationRunning());
        allowPermissions(failing);
        // A failed reload shows as the ripple stopping while the splash stays open.
        waitFor(() -> !ripple.isRippleAnimationRunning());
        assertFalse(failing.isFinishing());
        failing.onBackPressed(); // the user may leave the stopped splash
        assertTrue(failing.isFinishing());

        // A new server on the default port lets the second splash reach the server again.
        server = new StandInServer(StandInServer.DEFAULT_PORT);
        server.start();
        user = newUser("secret1");
        signIn(user);
        // the permissions are allowed by now: the splash goes on at once
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No new permission request is needed now, so the splash can move on once the reload
        // answers.
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The stored user's description matches the server's, which shows the splash reloaded the
        // user and did not reuse a copy.
        assertEquals(user.getPerson().getDescription(), PersonPreference.getUser().getPerson().getDescription());
    }
}
