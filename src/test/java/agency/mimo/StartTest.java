package agency.mimo;

import agency.mimo.presentation.activities.SplashActivity;
import agency.mimo.presentation.activities.WelcomeActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1, and the README's start: the launcher, the five permissions allowed, then the screens. */
public class StartTest extends AppTest {

    @Test
    public void signedOutStartReachesWelcome() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());

        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(5, asked.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        assertEquals(PackageManager.PERMISSION_GRANTED, splash.checkSelfPermission(Manifest.permission.CAMERA));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        System.out.println("Screen: " + welcome.getClass().getSimpleName());
    }
}
