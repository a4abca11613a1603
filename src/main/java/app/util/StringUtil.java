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
        // The text is not trimmed, so " " does not equal "" and counts as filled in.
        return field.getText().toString().equals(text);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Same result as newBuilder.
     */
    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    /** Sets the history id that the started screen shows, then starts that screen. */
    public static void startWithHistoryId(AppSession session, int historyId, Context context, Class<?> screen) {
        // The id is set before the screen starts so the screen can read it when it is created.
        session.setHistoryid(historyId);
        context.startActivity(new Intent(context, screen));
    }
}
