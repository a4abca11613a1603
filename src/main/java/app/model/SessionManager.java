package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The saved session: the logged-in account as JSON, the saved password and the forgot-password
 * state, kept in one SharedPreferences file.
 */
public class SessionManager {
    private static SessionManager instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SessionManager(Context context) {
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("reseller_session", Context.MODE_PRIVATE);
    }

    public static SessionManager getInstance(Context context) {
        // Rebuilt when the application context differs, so the preferences always belong to the
        // current one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public void saveobject(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /** The object saved under key, read as the class of sample; an empty one when none is saved. */
    public Object getobject(String key, Object sample) {
        return gson.fromJson(preferences.getString(key, "{}"), sample.getClass());
    }

    /**
     * Value comes before key here, the reverse of saveobject.
     */
    public void savestring(String value, String key) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is saved under key.
     */
    public String getstring(String key) {
        return preferences.getString(key, null);
    }

    public void saveboolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getboolean(String key) {
        // False when the key was never saved.
        return preferences.getBoolean(key, false);
    }

    /**
     * Removes everything in this file, including the account, password and forgot-password state.
     */
    public void DeleteAllData() {
        preferences.edit().clear().apply();
    }
}
