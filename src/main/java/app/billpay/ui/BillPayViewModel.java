/*
 * Holds the Retrofit API service and the shared session and user account instances, so the
 * listeners and callbacks can reach them through one object.
 */
package app.billpay.ui;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import retrofit2.Retrofit;

public class BillPayViewModel extends ViewModel {

    public Retrofit retrofit = ApiClient.getInstance() ;
    public ApiService billPayService = retrofit.create(ApiService.class) ;
    public AppSession billerData = AppSession.getMyinstance() ;
    public UserAccount userData = UserAccount.getInstance();


}
