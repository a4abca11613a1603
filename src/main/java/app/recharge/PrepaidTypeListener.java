/*
 * Sets the power-load fragment's connectionType to "1" when its prepaid radio is checked; this
 * value is sent with each purchase request.
 */
package app.recharge;

import android.widget.CompoundButton;

public class PrepaidTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final PowerLoadFragment fragment;

    public PrepaidTypeListener(PowerLoadFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.fragment.prepaidRadio.isChecked()) {
           this.fragment.connectionType = "1";
        }
    }
}
