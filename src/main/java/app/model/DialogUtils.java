/*
 * Helpers that show standard dialogs and toasts from any Context. PinDialog shows a custom PIN
 * layout, clears the session's pin-ok flag and returns the PIN input box for the caller's click
 * handler to read. alert, itemlist and msg build AlertDialogs, and tost shows a short Toast. Each
 * method shows its dialog immediately and returns without waiting for the user.
 */
package app.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.solvodor.reseller.R;

import java.util.List;

/**
 * Utility functions related to dialogs.
 */
public class DialogUtils {

    public static EditText PinDialog(Context context, View.OnClickListener onClickListener) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.pindialog);

        final EditText pinbox = (EditText) dialog.findViewById(R.id.pinbox);
        final Button button = dialog.findViewById(R.id.buttonpin);
        UserAccount.getInstance();
        // Clears the flag before the dialog appears, so code that checks it sees false until
        // something sets it again after this entry.
        AppSession.getMyinstance().setPinokay(false);
        // The caller's listener receives only the button view; the method hands back the EditText,
        // not the Dialog.
        button.setOnClickListener(onClickListener);

        dialog.show();
    // Returned before the user types anything, so its text must be read inside the click listener
    // rather than right after this call.
    return pinbox;
    }



    /**
     * Not cancelable, so neither back nor an outside tap closes it; only Okay does, and
     * AlertDialog dismisses on that tap even when onClickListener is null.
     */
    public static void alert(Context context, String msg, String title,DialogInterface.OnClickListener onClickListener){
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Okay", onClickListener)
                .show();
    }
    public static void itemlist(Context context, String title, List<String> items, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_menu_send);
        builder.setTitle(title);

        // Uses the single-choice row layout. An empty items list gives a dialog with just the
        // title, icon and cancel button.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,android.R.layout.select_dialog_singlechoice);
        for (int i=0;i<items.size();i++){
            arrayAdapter.add(items.get(i));
        }
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The listener's which argument is the tapped row's index, which equals its position in
        // items because rows are added in list order.
        builder.setAdapter(arrayAdapter, onClickListener);

        builder.show();
    }
    /**
     * Unlike alert, this dialog is cancelable, and its Okay handler does nothing beyond the
     * automatic dismiss.
     */
    public static void msg(Context context,String msg,String title){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){

                    }
                }).show();
    }
    public static void tost(Context context,String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
