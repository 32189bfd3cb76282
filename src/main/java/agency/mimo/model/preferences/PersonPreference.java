/*
 * Stores the signed-in user and the linked Twitter account details in the preference store reached
 * through getPrefs and setString. The user object is saved as a Gson JSON string and rebuilt on
 * read, while the Twitter name and counts are stored as plain strings under separate keys.
 */
package agency.mimo.model.preferences;

import agency.mimo.model.entities.UserEntity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class PersonPreference extends BasePreference {

    private static final String PREF_USER = "user";
    private static final String PREF_USER_TWITTER = "twitter";
    private static final String PREF_USER_TWITTER_FOLLOWERS = "twitter_followers";
    private static final String PREF_USER_TWITTER_FOLLOWS = "twitter_follows";

    public static UserEntity getUser() {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        // If no user has been saved, the fallback is the JSON of a fresh UserEntity, so getUser
        // returns a default object rather than null.
        String userJson = getPrefs().getString(PREF_USER, gson.toJson(new UserEntity()));

        return gson.fromJson(parser.parse(userJson), UserEntity.class);
    }

    public static void setUser(UserEntity user) {
        setString(PREF_USER, new Gson().toJson(user));
    }

    public static String getTwitterUser() {
        return getPrefs().getString(PREF_USER_TWITTER, "");
    }

    public static void setTwitterUser(String user) {
        setString(PREF_USER_TWITTER, user);
    }

    /**
     * The followers count defaults to "0", while the follows value defaults to an empty string.
     */
    public static String getTwitterFollowers() {
        return getPrefs().getString(PREF_USER_TWITTER_FOLLOWERS, "0");
    }

    public static void setTwitterFollowers(String followers) {
        setString(PREF_USER_TWITTER_FOLLOWERS, followers);
    }

    public static String getTwitterFollows() {
        return getPrefs().getString(PREF_USER_TWITTER_FOLLOWS, "");
    }

    public static void setTwitterFollows(String follows) {
        setString(PREF_USER_TWITTER_FOLLOWS, follows);
    }
}
