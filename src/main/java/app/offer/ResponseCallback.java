package app.offer;

import androidx.annotation.NonNull;

import app.api.GetMarker;
import app.model.AppSession;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import g.b_2;
import g.d_2;
import g.n;

/**
 * Sends the returned balance to MainActivity; the fragment argument is not kept.
 */
public class ResponseCallback implements d_2<String> {
    public ResponseCallback(OfferFragment offerFragment) {
    }

    @Override
    public void b(@NonNull b_2<String> call, @NonNull n<String> response) {
        if (!response.a()) {
            // A non-success reply is dropped without any message.
            return;
        } else {
            GetMarker c = AppSession.getMyinstance().getFragmentChgangeInterface();
            // The body is passed to updateBalance as it is, without parsing.
            String serverRespose = response.b;
            ((MainActivity) c).updateBalance(serverRespose);
        }
    }

    @Override
    public void a(@NonNull b_2<String> call, @NonNull Throwable t) {
        GetMarker marker=AppSession.getMyinstance().getMyinterface();
        String message=t.toString();
        // This cast holds only when the registered interface is MainActivity.
        MainActivity activity = (MainActivity) marker;
        DialogUtils.tost(activity, message);
    }
}
