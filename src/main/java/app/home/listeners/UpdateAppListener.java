package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.StringUtil;

import com.solvodor.reseller.ui.home.HomeFragment;

/**
 * Dialog handler that finishes the activity and opens the store listing for this app's own
 * package.
 */
public class UpdateAppListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public UpdateAppListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.getActivity().finish();
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtil.newBuilder("market://details?id=").append(this.fragment.getActivity().getApplicationContext().getPackageName()).toString())));
    }
}
