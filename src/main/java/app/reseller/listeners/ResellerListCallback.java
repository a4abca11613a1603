/*
 * Receives the reseller list and installs a new adapter on the screen's RecyclerView, replacing
 * the previous one. Every reload therefore rebuilds all rows from the fresh list.
 */
package app.reseller.listeners;

import app.model.DialogUtils;
import app.model.Reseller;

import com.solvodor.reseller.ui.reseller.MyReseller;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class ResellerListCallback implements Callback<List<Reseller>> {
    public final MyReseller reseller;

    public ResellerListCallback(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onResponse(Call<List<Reseller>> call, Response<List<Reseller>> response) {
        if (!response.isSuccessful()) {
            // The code and the word are joined without a space, so a 500 shows "500Failed".
            DialogUtils.msg(reseller, response.code() + "Failed", "Response");
            return;
        }
        List<Reseller> resellers = response.body();
        // A successful reply with no body leaves the current list on screen.
        if (resellers != null) {
            reseller.adapter = new ResellerAdapter(resellers, reseller.adapterListener);
            reseller.recyclerView.setAdapter(reseller.adapter);
        }
    }

    @Override
    public void onFailure(Call<List<Reseller>> call, Throwable t) {
        DialogUtils.msg(reseller, t.toString(), "Failed");
    }
}
