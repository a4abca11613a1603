/*
 * Holds the shared pieces the listeners and callbacks here reach through: the API service built
 * from the ApiClient Retrofit instance, the AppSession used to find the activity and fragment, the
 * user account and the current transaction.
 */
package app.prepaidcard;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.OpcodeInfo;
import app.model.UserAccount;

import retrofit2.Retrofit;

public class PrepaidViewModel extends ViewModel {

    public Retrofit retrofit;
    public ApiService apiService;
    public AppSession preferences;
    public UserAccount account;
    public OpcodeInfo transaction;

    public PrepaidViewModel() {
        retrofit = ApiClient.getInstance();
        apiService = retrofit.create(ApiService.class);
        preferences = AppSession.getMyinstance();
        account = UserAccount.getInstance();
        transaction = OpcodeInfo.getInstance();
    }
}
