/*
 * Sends push broadcasts carrying a JSON payload to the app's own package and checks, through
 * Robolectric's shadow of the notification manager, which notification they leave behind. push
 * builds the broadcast and assertOneNotificationSays waits until exactly one notification is
 * posted, then compares its content text.
 */
package agency.mimo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push delivered to the app's Receiver shows its alert. */
public class ReceiverTest extends AppTest {

    private static void push(String data) {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers, and the JSON payload travels as
        // a string under the data extra.
        context.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("com.parse.Data", data));
    }

    private static void assertOneNotificationSays(String text) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Delivery is not immediate, so the check waits for the count to reach one before it reads
        // the notification at index 0.
        waitFor(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(text, shadowOf(notification).getContentText().toString());
    }

    @Test
    public void pushWithAnAlertShowsANotification() {
        push("{\"alert\":\"A casting in Madrid\"}");
        assertOneNotificationSays("A casting in Madrid");
    }

    @Test
    public void belowApi21APushWithoutAnAlertShowsNothing() {
        // Keeps the real API level so that the finally block can put it back.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            // A payload with only a title comes first; a count of one after the alert push shows
            // that it posted nothing.
            push("{\"title\":\"Mimo\"}");
            push("{\"alert\":\"A casting in Madrid\"}");
            assertOneNotificationSays("A casting in Madrid");
        } finally {
            // Restoring the level inside finally stops later tests in the same JVM from running on
            // level 19, even when an assertion above fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
