package app.offer;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.model.AppSession;
import app.model.DialogUtils;
import app.util.StringUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Handles the recharge reply: shows the list again, displays the server text and then asks for the
 * new balance.
 */
public class RechargeCallback implements Callback<ResponseBody> {
    public final OfferFragment fragment;

    public RechargeCallback(OfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        // For a non-success reply the HTTP status message is shown and the balance is not refreshed.
        if (!response.isSuccessful()){
            Toast.makeText(fragment.getActivity(),StringUtil.newBuilder("Something went wrong!code:").append(response.raw().message()).toString(),Toast.LENGTH_SHORT).show();
        }else {
            try {
                // Reading the body can throw IOException; the failure message is shown then.
                String serverResponse = response.body().string();
                DialogUtils.msg(fragment.getActivity(), serverResponse,"Server Response");
                // Refresh the balance shown in the main screen after the recharge
                AppSession.getMyinstance().getService().getBalance(fragment.session.getUsername(),
                        fragment.session.getPassword()).enqueue(new BalanceCallback(fragment));
            }catch (IOException e){
                e.printStackTrace();
                onFailure(call, e);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        // A transport failure shows a dialog instead of a toast, and the balance is not refreshed.
        DialogUtils.msg(fragment.getActivity(), "Request Failed! Server Problem","Server Response");
    }
}
