/*
 * Sets the power-load fragment's connectionType to "2" when its postpaid radio becomes checked;
 * unchecking leaves the value for PrepaidTypeListener to overwrite.
 */
package app.recharge;

import android.widget.CompoundButton;

public class PostpaidTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final PowerLoadFragment fragment;

    public PostpaidTypeListener(PowerLoadFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.fragment.postpaidRadio.isChecked()) {
            this.fragment.connectionType = "2";
        }
    }
}
