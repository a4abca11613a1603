package app.recharge;

import android.widget.CompoundButton;

public class PostpaidTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final PowerLoadFragment fragment;

    public PostpaidTypeListener(PowerLoadFragment fragment2) {
        this.fragment = fragment2;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.fragment.postpaidRadio.isChecked()) {
            this.fragment.connectionType = "2";
        }
    }
}
