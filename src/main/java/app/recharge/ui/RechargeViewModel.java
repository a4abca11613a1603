/*
 * Holds the shared objects that the recharge listeners and callbacks reach through the fragment:
 * the API service, the app session, the user account, and the last recharge request set by
 * RechargeClickListener.
 */
package app.recharge.ui;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.RechargeRequest;
import app.model.UserAccount;

import retrofit2.Retrofit;

public class RechargeViewModel extends ViewModel {

    public Retrofit retrofit;
    public ApiService api;
    public UserAccount accountInfo;
    public RechargeRequest rechargeRequest;

    public AppSession session;

    public RechargeViewModel() {
        this.retrofit = ApiClient.getInstance();
        // Created once per view model from the Retrofit instance; the country, operator, recharge
        // and balance calls all go through it.
        this.api = retrofit.create(ApiService.class);
        this.session = AppSession.getMyinstance();
        this.accountInfo = UserAccount.getInstance();
    }
}
