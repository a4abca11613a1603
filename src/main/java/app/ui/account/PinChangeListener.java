/*
 * Checks that the old, new and confirm pin fields are all filled. If they are, it enqueues a
 * changePin call with the account's stored username and password and hands the reply to a
 * PinChangeCallback.
 */
package app.ui.account;

import android.view.View;

import app.model.DialogUtils;

public class PinChangeListener implements View.OnClickListener {
    private final PinChangeFragment pinFragment;

    public PinChangeListener(PinChangeFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    @Override
    public void onClick(View view) {
        // Unlike the password form, the new and confirm pins are not compared before sending, so a
        // mismatch goes out as typed.
        if (pinFragment.newPinInput.getText().toString().equals("") || pinFragment.confirmPinInput.getText().toString().equals("") || pinFragment.oldPinInput.getText().toString().equals("")) {
            DialogUtils.tost(this.pinFragment.getActivity(), "PLEASE INSERT ALL FIELDS!!");
        } else if (!pinFragment.newPinInput.getText().toString().equals("") && !pinFragment.confirmPinInput.getText().toString().equals("") && !pinFragment.oldPinInput.getText().toString().equals("")) {
            String newPass = pinFragment.newPinInput.getText().toString();
            String confPass = pinFragment.confirmPinInput.getText().toString();
            String oldPass = pinFragment.oldPinInput.getText().toString();
            pinFragment.apiService.changePin(pinFragment.userInfo.getUsername(), pinFragment.userInfo.getPassword(), oldPass, newPass, confPass).enqueue(new PinChangeCallback(pinFragment));
        } else {
            DialogUtils.tost(pinFragment.getActivity(), "PLEASE INSERT ALL FIELDS!!");
        }
    }
}
