package agency.mimo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: a push delivered to the app's Receiver shows its alert. */
public class ReceiverTest extends AppTest {

    @Test
    public void pushWithAnAlertShowsANotification() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"A casting in Madrid\"}"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A casting in Madrid", shadowOf(notification).getContentText().toString());
    }
}
