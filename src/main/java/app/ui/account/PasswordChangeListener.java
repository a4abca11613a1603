/*
 * Validates the three password fields when submit is clicked. If the new and confirm values match,
 * it shows the progress bar and enqueues a changePassword call, and PasswordChangeCallback handles
 * the reply. The account's stored username and password are sent along with the old, new and
 * confirm values.
 */
package app.ui.account;

import android.view.View;

import app.model.DialogUtils;

public class PasswordChangeListener implements View.OnClickListener {
    private final PasswordChangeFragment passwordFragment;

    public PasswordChangeListener(PasswordChangeFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onClick(View view) {
        if (!passwordFragment.newPasswordInput.getText().toString().equals("") && !passwordFragment.confirmPasswordInput.getText().toString().equals("")) {
            // Inside this branch only the old password can still be empty, because the outer test
            // already excludes empty new and confirm values.
            if (passwordFragment.oldPasswordInput.getText().toString().equals("") || passwordFragment.newPasswordInput.getText().toString().equals("") || passwordFragment.confirmPasswordInput.getText().toString().equals("")) {
                DialogUtils.tost(passwordFragment.getActivity(), "Please Insert All input");
                return;
            }
            String oldPass = passwordFragment.oldPasswordInput.getText().toString();
            String newPass = passwordFragment.newPasswordInput.getText().toString();
            String confPass = passwordFragment.confirmPasswordInput.getText().toString();
            // The comparison is exact, so "abc" and "abc " count as a mismatch.
            if (newPass.equals(confPass)) {
                passwordFragment.progressBar.setVisibility(View.VISIBLE);
                passwordFragment.apiService.changePassword(passwordFragment.userInfo.getUsername(), passwordFragment.userInfo.getPassword(), oldPass, newPass, confPass).enqueue(new PasswordChangeCallback(passwordFragment));
                return;
            }
            DialogUtils.tost(passwordFragment.getActivity(), "PASSWORD MISMATCH!!!");
            return;
        }
        DialogUtils.tost(passwordFragment.getActivity(), "PLEASE INSERT ALL FIELDS!!");
    }
}
