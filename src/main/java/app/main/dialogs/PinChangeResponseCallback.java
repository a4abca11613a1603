/*
 * Reports the server's answer to a PIN change request. A successful response's body is read as
 * text and shown with DialogUtils.msg. A non-successful response gets a toast. A transport error,
 * or a failure while reading the body, gets a "Failed:" toast through onFailure.
 */
package app.main.dialogs;

import android.widget.Toast;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PinChangeResponseCallback implements Callback<ResponseBody> {

    public final MainActivity activity;

    public PinChangeResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // If the response is not successful, its message is shown in a toast and the body is not read.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Response Failed Code:" + response.raw().message(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // string() reads and closes the whole body, so it can be read only once.
            String res = response.body().string();
            DialogUtils.msg(
                    activity,
                    res,
                    "Response "
            );
        } catch (IOException e) {
            e.printStackTrace();
            // A body that cannot be read is reported the same way as a network failure rather than
            // being dropped silently.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit on Android delivers callbacks on the main thread, which is what allows a Toast
        // to be shown here.
        Toast.makeText(activity, "Failed: " + t.toString(), Toast.LENGTH_SHORT).show();
    }
}
