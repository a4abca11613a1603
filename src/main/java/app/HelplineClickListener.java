package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvodor.reseller.MainActivity;

/**
 * Opens the phone's dialer with the helpline number shown in the drawer header.
 */
public class HelplineClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HelplineClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label text goes into the tel: URI as it stands; ACTION_DIAL only fills in the
        // dialer, so the user still places the call.
        String number = activity.helplineText.getText().toString();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
