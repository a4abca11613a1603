/*
 * Dialog click listener that does nothing. The activity passed to the constructor is not stored.
 */
package app.main.dialogs;

import android.content.DialogInterface;

import com.solvodor.reseller.MainActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
