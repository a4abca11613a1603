/*
 * Holds what the banking listeners and callbacks share: an ApiService built from the ApiClient
 * Retrofit instance, the session used to reach the activity and the fragment, and the account
 * whose username and password are sent with requests.
 */
package app.banking.ui;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import retrofit2.Retrofit;

public class BankingViewModel extends ViewModel {
    public Retrofit retrofit = ApiClient.getInstance();
    public ApiService api = retrofit.create(ApiService.class);
    public AppSession session = AppSession.getMyinstance();
    public UserAccount credentials = UserAccount.getInstance();
}
