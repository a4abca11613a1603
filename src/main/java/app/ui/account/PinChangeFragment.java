/*
 * Builds the pin change screen from the profile layout. It binds three of that layout's inputs as
 * the old, new and confirm pin fields and hides the email input. It prepares the ApiService from
 * the shared Retrofit instance and takes the session and account singletons. It then attaches a
 * PinChangeListener, which reads these public fields when submit is pressed.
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

public class PinChangeFragment extends Fragment {
    public UserAccount userInfo;
    public Retrofit dataManager;
    public View rootView;
    public EditText oldPinInput;
    public EditText newPinInput;
    public EditText confirmPinInput;
    public EditText emailInput;
    public Button submitButton;
    public AppSession profileRepo;
    public ApiService apiService;

    public PinChangeFragment() {
    }


    // Reuses the profile layout with the email field hidden.
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Creates or fetches the PrepaidViewModel scoped to this fragment.
        new ViewModelProvider(this).get(PrepaidViewModel.class);
        this.rootView = layoutInflater.inflate(com.solvodor.reseller.R.layout.fragment_myprofile, viewGroup, false);
        this.emailInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.EmailText);
        this.emailInput.setVisibility(View.GONE);
        // The UserName, FullName and Number fields keep their ids but act as pin inputs. The hints
        // set below are their only relabelling.
        this.oldPinInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.UserName);
        this.newPinInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.FullName);
        this.confirmPinInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.Number);
        this.submitButton = (Button) this.rootView.findViewById(com.solvodor.reseller.R.id.SubmitButton);
        this.profileRepo = AppSession.getMyinstance();
        this.userInfo = UserAccount.getInstance();
        this.dataManager = ApiClient.getInstance();
        this.oldPinInput.setHint("Old Pin");
        this.newPinInput.setHint("New Pin");
        this.confirmPinInput.setHint("Confirm Pin");
        // PinChangeListener and PinChangeCallback read apiService, profileRepo and userInfo at
        // click and reply time, so all of them are set before this method returns the view.
        this.apiService = this.dataManager.create(ApiService.class);
        this.submitButton.setOnClickListener(new PinChangeListener(this));
        return this.rootView;
    }
}
