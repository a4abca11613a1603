package app.main.dialogs;

import android.content.DialogInterface;

import b.m.a.k;

import c.a.a.a.StringUtil;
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
                        // Each fragment case repeats the same steps on a new b.m.a.a_2 built from
                        // s(): Fragment_container, then "MAIN", then d(). Only the fragment
                        // differs.
                        b.m.a.e_2 fragmentHost = activity;
                        k fragmentManager = (k) fragmentHost.s();
                        b.m.a.a_2 transaction = new b.m.a.a_2(fragmentManager);
                        transaction.f(R.id.Fragment_container, new PasswordChangeFragment());
                        transaction.c("MAIN");
                        transaction.d();
                    }
                } else {
                    b.m.a.e_2 fragmentHost2 = activity;
                    k fragmentManager2 = (k) fragmentHost2.s();
                    b.m.a.a_2 transaction2 = new b.m.a.a_2(fragmentManager2);
                    transaction2.f(R.id.Fragment_container, new PinChangeFragment());
                    transaction2.c("MAIN");
                    transaction2.d();
                }
            } else {
                MainActivity mainActivity = this.activity;
                StringUtil.g(mainActivity.rechargeHelper, 8, mainActivity, History.class);
            }
        } else {
            b.m.a.e_2 fragmentHost3 = activity;
            k fragmentManager3 = (k) fragmentHost3.s();
            b.m.a.a_2 transaction3 = new b.m.a.a_2(fragmentManager3);
            transaction3.f(R.id.Fragment_container, new ProfileFragment());
            transaction3.c("MAIN");
            transaction3.d();
        }
    }
}
