package c.e.a.i.prepaidcard;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import g.b_2;
import g.d_2;
import g.n;

public class ReloadCallback implements d_2<String> {

    public final PrepaidViewModel viewModel;

    public ReloadCallback(PrepaidViewModel prepaidViewModel) {
        this.viewModel = prepaidViewModel;
    }

    @Override
    public void a(b_2<String> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void b(b_2<String> call, n<String> response) {
        if (response.a()) {
            ((MainActivity) viewModel.preferences.getMyinterface()).reloadBalance(response.b);
        }
    }
}
