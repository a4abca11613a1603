package app.main.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Each fragment case repeats the same steps on a new transaction from the
                        // fragment manager: Fragment_container, then "MAIN", then commit(). Only
                        // the fragment differs.
                        FragmentActivity fragmentHost = activity;
                        FragmentManager fragmentManager = fragmentHost.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.Fragment_container, new PasswordChangeFragment());
                        transaction.addToBackStack("MAIN");
                        transaction.commit();
                    }
                } else {
                    FragmentActivity fragmentHost2 = activity;
                    FragmentManager fragmentManager2 = fragmentHost2.getSupportFragmentManager();
                    FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                    transaction2.replace(R.id.Fragment_container, new PinChangeFragment());
                    transaction2.addToBackStack("MAIN");
                    transaction2.commit();
                }
            } else {
                MainActivity mainActivity = this.activity;
                StringUtil.startWithHistoryId(mainActivity.rechargeHelper, 8, mainActivity, History.class);
            }
        } else {
            FragmentActivity fragmentHost3 = activity;
            FragmentManager fragmentManager3 = fragmentHost3.getSupportFragmentManager();
            FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
            transaction3.replace(R.id.Fragment_container, new ProfileFragment());
            transaction3.addToBackStack("MAIN");
            transaction3.commit();
        }
    }
}
