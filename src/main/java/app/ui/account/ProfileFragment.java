/*
 * Builds the profile edit screen. It inflates the profile layout, prepares the ApiService, and
 * fills the name, mobile and email inputs from the current UserAccount so the user edits the
 * existing values. The username is shown but disabled, and the listener sends the stored username
 * rather than this field's text. A ProfileSaveListener on the submit button reads these public
 * fields and sends the changes.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import app.prepaidcard.PrepaidViewModel;

import retrofit2.Retrofit;

public class ProfileFragment extends Fragment {
    public AppSession profileRepo;
    public View rootView;
    public UserAccount userInfo;
    public Retrofit dataManager;
    public EditText userNameInput;
    public EditText fullNameInput;
    public EditText emailInput;
    public EditText numberInput;
    public Button submitButton;
    public ApiService apiService;

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Creates or fetches the PrepaidViewModel scoped to this fragment.
        new ViewModelProvider(this).get(PrepaidViewModel.class);
        this.rootView = layoutInflater.inflate(com.solvodor.reseller.R.layout.fragment_myprofile, viewGroup, false);
        this.dataManager = ApiClient.getInstance();
        this.apiService = this.dataManager.create(ApiService.class);
        this.userNameInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.UserName);
        this.fullNameInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.FullName);
        this.emailInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.EmailText);
        this.numberInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.Number);
        this.submitButton = (Button) this.rootView.findViewById(com.solvodor.reseller.R.id.SubmitButton);
        this.profileRepo = AppSession.getMyinstance();
        // userInfo has to be fetched before the setText calls below, which read its current
        // values.
        this.userInfo = UserAccount.getInstance();
        this.userNameInput.setEnabled(false);
        this.userNameInput.setText(this.userInfo.getUsername());
        this.fullNameInput.setText(this.userInfo.getName());
        this.numberInput.setText(this.userInfo.getMobile());
        this.emailInput.setText(this.userInfo.getEmail());
        this.submitButton.setOnClickListener(new ProfileSaveListener(this));
        return this.rootView;
    }
}
