package c.e.a.i.prepaidcard;

import b.o.w;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.OpcodeInfo;
import app.model.UserAccount;

import g.o;

public class PrepaidViewModel extends w {

    public o retrofit;
    public ApiService apiService;
    public AppSession preferences;
    public UserAccount account;
    public OpcodeInfo transaction;

    public PrepaidViewModel() {
        retrofit = ApiClient.getInstance();
        apiService = retrofit.b(ApiService.class);
        preferences = AppSession.getMyinstance();
        account = UserAccount.getInstance();
        transaction = OpcodeInfo.getInstance();
    }
}
