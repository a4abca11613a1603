/*
 * Opens the MyReseller screen from a two-choice dialog. The chosen item decides only which number
 * is passed to StringUtil.startWithHistoryId.
 */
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
        // through StringUtil.startWithHistoryId.
        if (i == 0) {
            StringUtil.startWithHistoryId(activity.rechargeHelper, 10, activity, MyReseller.class);
            // Without this return, choosing index 0 would start MyReseller a second time with 11.
            return;
        }
        StringUtil.startWithHistoryId(activity.rechargeHelper, 11, activity, MyReseller.class);
    }
}
