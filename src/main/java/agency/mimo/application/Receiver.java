package agency.mimo.application;

import agency.mimo.R;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.parse.ParsePushBroadcastReceiver;

public class Receiver extends ParsePushBroadcastReceiver {
    /**
     * On API 21 and later the default Parse handling is used; on older
     * versions a notification is built from the push payload's "alert" text,
     * and a payload without one shows none.
     *
     * @param context
     *            The Context your BroadcastReceiver is given.
     * @param intent
     *            The Intent your BroadcastReceiver is given.
     */
    @Override
    protected void onPushReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.onPushReceive(context, intent);
        } else {
            final Bundle extras = intent.getExtras();
            final JsonObject jsonData = (JsonObject) new JsonParser().parse(extras.getString("com.parse.Data"));
            if (!jsonData.has("alert")) return;
            final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(jsonData.get("alert").getAsString());

            final NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(1698, notificationBuilder.build());
        }
    }
}
