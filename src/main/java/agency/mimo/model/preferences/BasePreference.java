/*
 * Static access to one private SharedPreferences file named by PREFS, shared by every caller and
 * subclass. init must run before any other method, as MimoApplication does in onCreate, since each
 * of them reads the static prefs field.
 */
package agency.mimo.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class BasePreference {

    private static final String PREFS = "mimo";
    private static final String PREF_SESSION = "session";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    protected static SharedPreferences getPrefs() {
        return prefs;
    }

    protected static void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static boolean isSession() {
        // False when the flag was never written or after a clear.
        return prefs.getBoolean(PREF_SESSION, false);
    }

    public static void setSession(boolean session) {
        prefs.edit().putBoolean(PREF_SESSION, session).apply();
    }

    public static void deleteSharedPreferences() {
        prefs.edit().clear().apply();
    }
}
