/*
 * Dialog button handler that finishes the activity hosting the home fragment, closing that screen;
 * the button index it receives is ignored.
 */
package app.home.listeners;

import android.content.DialogInterface;

import com.solvodor.reseller.ui.home.HomeFragment;

public class ExitAppListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public ExitAppListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().finish();
    }
}
