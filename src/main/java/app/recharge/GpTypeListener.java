package app.recharge;

import android.widget.CompoundButton;

public class GpTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final PowerLoadFragment fragment;

    public GpTypeListener(PowerLoadFragment fragment2) {
        this.fragment = fragment2;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.fragment.prepaidRadio.isChecked()) {
           this.fragment.connectionType = "1";
        }
    }
}
