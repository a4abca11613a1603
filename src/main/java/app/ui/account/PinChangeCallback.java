package app.ui.account;

import android.content.DialogInterface;

import app.model.DialogUtils;
import app.model.SessionManager;

import com.solvodor.reseller.MainActivity;

import e.f0;

import g.b_2;
import g.d_2;
import g.n;

import java.io.IOException;

/**
 * Handles the PIN change reply; success is detected by "Successfully" in the body.
 */
public class PinChangeCallback implements d_2<f0> {
    private final PinChangeFragment pinFragment;

    public PinChangeCallback(PinChangeFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    // Called when the pin change request got a response.
    @Override
    public void b(b_2<f0> call, n<f0> response) {
        if (!response.a()) {
            MainActivity mainActivity = (MainActivity) pinFragment.profileRepo.getMyinterface();
            // The HTTP status detail is appended straight after the text with no separator.
            DialogUtils.tost(mainActivity, "RESPONSE NOT SUCCESS!!" + response.a.d);
            return;
        }
        try {
            final String resString = response.b.H();
            if (resString.contains("Successfully")) {
                DialogUtils.alert(pinFragment.getActivity(), resString + " You App Need Restart !!!", "Warning!!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Confirming the dialog clears the session and closes the activity,
                        // forcing a fresh login.
                        SessionManager.getInstance(pinFragment.getActivity()).DeleteAllData();
                        pinFragment.getActivity().finish();
                    }
                });
            } else {
                DialogUtils.msg(pinFragment.getActivity(), resString, "Response");
            }
        } catch (IOException e) {
            // A body read failure is only printed; the user sees nothing.
            e.printStackTrace();
        }
    }

    // Called when the pin change request failed.
    @Override
    public void a(b_2<f0> call, Throwable t) {
        MainActivity mainActivity = (MainActivity) pinFragment.profileRepo.getMyinterface();
        DialogUtils.tost(mainActivity, t.toString());
    }
}
