package app.util;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.model.AppSession;

/**
 * Small text helpers shared by the screens, and the history-screen launcher.
 */
public class StringUtil {
    /** True when the field's text equals the given string. */
    public static boolean isEmpty(EditText field, String text) {
        return field.getText().toString().equals(text);
    }

    public static boolean i(EditText field, String text) {
        return isEmpty(field, text);
    }

    public static boolean textEquals(EditText field, String text) {
        return isEmpty(field, text);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    /** Sets the history id that the started screen shows, then starts that screen. */
    public static void g(AppSession session, int historyId, Context context, Class<?> screen) {
        session.setHistoryid(historyId);
        context.startActivity(new Intent(context, screen));
    }
}
