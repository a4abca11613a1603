package c.e.a.i.prepaidcard;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import e.f0;

import g.b_2;
import g.d_2;
import g.n;

import java.io.IOException;

public class RechargeCallback implements d_2<f0> {

    public final PrepaidViewModel viewModel;

    public RechargeCallback(PrepaidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(b_2<f0> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void b(b_2<f0> call, n<f0> response) {
        if (response.a()) {
            try {
                String resText = response.b.H();
                DialogUtils.msg(((PrepaidFragment) viewModel.preferences.getMycardinterface()).h(), resText, "Prepaid Card");
                if (resText.contains("Request Success!!!")) {
                    // refresh the balance after a successful purchase
                    viewModel.apiService.getBalance(viewModel.account.getUsername(), viewModel.account.getPassword())
                            .t(new ReloadCallback(viewModel));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
            DialogUtils.tost(activity, "RESPONSE NOT SUCCESS!!" + response.a.d);
        }
    }
}
