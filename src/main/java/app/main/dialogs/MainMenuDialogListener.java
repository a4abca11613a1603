/*
 * Routes a main menu dialog pick by its item index. Indexes 0, 2 and 3 each swap a profile, PIN
 * change or password change fragment into the activity's container. Index 1 starts the History
 * screen through StringUtil.startWithHistoryId with the activity's rechargeHelper. Any other
 * index, including the negative button constants DialogInterface passes for dialog buttons, does
 * nothing.
 */
package app.main.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentTransaction;

import app.util.StringUtil;
import app.ui.account.PasswordChangeFragment;
import app.ui.account.PinChangeFragment;
import app.ui.account.ProfileFragment;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.R;
import com.solvodor.reseller.ui.History.History;

public class MainMenuDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainMenuDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The nested checks map 0 to profile, 1 to history, 2 to PIN change and 3 to password
        // change. Reordering the menu items means changing these numbers together with the list.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Each fragment case repeats the same steps on a new transaction from the
                        // fragment manager: Fragment_container, then "MAIN", then commit(). Only
                        // the fragment differs.
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.Fragment_container, new PasswordChangeFragment());
                        // The back stack entry lets the back button pop the replaced fragment and
                        // bring back the previous screen. Without it, back would leave the
                        // activity.
                        transaction.addToBackStack("MAIN");
                        // commit() schedules the transaction rather than running it at once, so
                        // the new fragment is not attached when onClick returns.
                        transaction.commit();
                    }
                } else {
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.Fragment_container, new PinChangeFragment());
                    transaction.addToBackStack("MAIN");
                    transaction.commit();
                }
            } else {
                // The 8 is passed unchanged to startWithHistoryId along with the target class.
                StringUtil.startWithHistoryId(activity.rechargeHelper, 8, activity, History.class);
            }
        } else {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.Fragment_container, new ProfileFragment());
            transaction.addToBackStack("MAIN");
            transaction.commit();
        }
    }
}
