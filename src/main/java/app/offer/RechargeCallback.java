package app.offer;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.model.AppSession;
import app.model.DialogUtils;
import app.util.StringUtil;

import e.f0;

import g.b_2;
import g.d_2;
import g.n;

import java.io.IOException;

/**
 * Handles the recharge reply: shows the list again, displays the server text and then asks for the
 * new balance.
 */
public class RechargeCallback implements d_2<f0> {
    public final OfferFragment fragment;

    public RechargeCallback(OfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull b_2<f0> call, @NonNull n<f0> response) {
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        // For a non-success reply the HTTP status code is shown and the balance is not refreshed.
        if (!response.a()){
            Toast.makeText(fragment.h(),StringUtil.newBuilder("Something went wrong!code:").append(response.a.d).toString(),Toast.LENGTH_SHORT).show();
        }else {
            try {
                // Reading the body can throw IOException; when it does, neither the dialog nor the
                // balance refresh happens.
                String serverResponse = response.b.H();
                DialogUtils.msg(fragment.h(), serverResponse,"Server Response");
                // Refresh the balance shown in the main screen after the recharge
                AppSession.getMyinstance().getService().getBalance(fragment.session.getUsername(),
                        fragment.session.getPassword()).t(new ResponseCallback(fragment));
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(@NonNull b_2<f0> call, @NonNull Throwable t) {
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        // A transport failure shows a dialog instead of a toast, and the balance is not refreshed.
        DialogUtils.msg(fragment.h(), "Request Failed! Server Problem","Server Response");
    }
}
