/*
 * Handles the reply to the recipient check started from the power-load fragment's offer button,
 * and shows the outcome as a short toast on that fragment's activity.
 */
package app.recharge;

import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.StringUtil;

import java.io.IOException;

public class CheckOfferCallback implements Callback<ResponseBody> {
    public final PowerLoadFragment fragment;

    public CheckOfferCallback(PowerLoadFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx reply shows "Server Error:" followed by the HTTP status message, without
        // reading the body.
        if (!response.isSuccessful()) {
            Toast.makeText(this.fragment.getActivity(), StringUtil.builder("Server Error:").append(response.raw().message()).toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The response text is shown as it is; a read error is passed to onFailure, so it
            // appears the same way as a network failure.
            Toast.makeText(this.fragment.getActivity(), response.body().string(), Toast.LENGTH_SHORT).show();
        }catch (IOException e){
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(this.fragment.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
