package app.history.callback;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import retrofit2.Retrofit;

/**
 * Shared state for the history callbacks: one API client plus the session and account singletons.
 */
public class HistoryViewModel extends ViewModel {
    public Retrofit retrofit = ApiClient.getInstance();
    public ApiService api = retrofit.create(ApiService.class);
    public AppSession user = AppSession.getMyinstance();
    public UserAccount credentials = UserAccount.getInstance();
}
