/*
 * Holds the home screen's networking pieces: it builds an ApiService from the Retrofit instance
 * ApiClient returns and keeps the RechargeRequest and AppSession instances, which the PIN listener
 * and both response callbacks read later.
 */
package app.home.listeners;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.RechargeRequest;

import retrofit2.Retrofit;

public class HomeViewModel extends ViewModel {

    public ApiService apiService;
    public Retrofit serviceHolder;
    public RechargeRequest session;
    public AppSession bridge;

    public HomeViewModel() {
        serviceHolder = ApiClient.getInstance();
        this.apiService = this.serviceHolder.create(ApiService.class);
        this.session = RechargeRequest.getInstance();
        this.bridge = AppSession.getMyinstance();
    }
}
