/*
 * When submit is clicked, sends the edited full name, email and mobile number with a changeProfile
 * call, provided none of the three fields is empty. Otherwise it shows a fill-in message.
 */
package app.ui.account;

import android.view.View;

import app.model.DialogUtils;

public class ProfileSaveListener implements View.OnClickListener {
    private final ProfileFragment profileFragment;

    public ProfileSaveListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        if (!profileFragment.fullNameInput.getText().toString().equals("") && !profileFragment.numberInput.getText().toString().equals("") && !profileFragment.emailInput.getText().toString().equals("")) {
            String newName = profileFragment.fullNameInput.getText().toString();
            String newNumber = profileFragment.numberInput.getText().toString();
            String newEmail = profileFragment.emailInput.getText().toString();
            // The stored username and password go with the call. The argument order puts email
            // before number, unlike the field reads above.
            profileFragment.apiService.changeProfile(profileFragment.userInfo.getUsername(), profileFragment.userInfo.getPassword(), newName, newEmail, newNumber).enqueue(new ProfileSaveCallback(profileFragment));
            return;
        }
        DialogUtils.tost(profileFragment.getActivity(), "PLEASE INSERT ALL FIELDS!!");
    }
}
