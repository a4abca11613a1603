/*
 * Handles a click in a confirmation dialog. It ignores which button was pressed, erases all stored
 * data through the session manager, and then finishes the activity.
 */
package app.main.dialogs;

import android.content.DialogInterface;

import app.model.SessionManager;

import com.solvodor.reseller.MainActivity;

public class DeleteDataDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public DeleteDataDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SessionManager.getInstance(activity).DeleteAllData();
        // Data is deleted before finish() runs, so nothing left in the closing activity can read
        // the old session.
        activity.finish();
    }
}
