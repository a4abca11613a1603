package app.main.dialogs;

import android.content.DialogInterface;

import app.util.StringUtil;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.reseller.MyReseller;

public class NavigateDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NavigateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 passes 10. Every other index, including 1, passes 11. Both open MyReseller
        // through StringUtil.g.
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            StringUtil.startWithHistoryId(mainActivity.rechargeHelper, 10, mainActivity, MyReseller.class);
            return;
        }
        MainActivity mainActivity2 = this.activity;
        StringUtil.startWithHistoryId(mainActivity2.rechargeHelper, 11, mainActivity2, MyReseller.class);
    }
}
