/*
 * Handles the reply to an offer purchase: it hides the progress bar, and when the body contains
 * "SUCCESS" it shows a toast and an alert, then asks the server for the new balance, which
 * MessageCallback passes to the activity.
 */
package app.recharge;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PurchaseCallback implements Callback<ResponseBody> {
    public final PowerLoadFragment fragment;

    public PurchaseCallback(PowerLoadFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.fragment.progressBar.setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            Toast.makeText(this.fragment.getActivity(), "Request Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The body can be read only once, so it is kept in s; any other text, such as a server
            // message, is shown as a toast.
            String s=response.body().string();
            if(s.contains("SUCCESS"))
            { Toast.makeText(this.fragment.getActivity(), "Processed Successfull", Toast.LENGTH_SHORT).show();

                new AlertDialog.Builder(fragment.getActivity()).setTitle("ATTENTION!!!").setMessage("RECHARGE Processed SUCCESS").setCancelable(true).setPositiveButton("OK", new EmptyDialogListener(fragment)).show();
                this.fragment.rechargeApi.getBalance(this.fragment.session.getUsername(),this.fragment.session.getPassword()).enqueue(new MessageCallback(this.fragment));
            }

            else
                 Toast.makeText(this.fragment.getActivity(), s, Toast.LENGTH_SHORT).show();
        }catch (IOException e){
            e.printStackTrace();
            // A read error goes to onFailure, which hides the progress bar again and shows the
            // exception text.
            onFailure(call, e);
        }
    }

    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.fragment.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
