/*
 * Builds the password change screen. It inflates the layout, creates an ApiService from the shared
 * Retrofit instance, binds the three inputs, the submit button and the progress bar, and hands
 * itself to a PasswordChangeListener. The fields are public because the listener and
 * PasswordChangeCallback read them directly at click and reply time.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import app.prepaidcard.PrepaidViewModel;

import retrofit2.Retrofit;

public class PasswordChangeFragment extends Fragment {
    public View rootView;
    public EditText oldPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public Button submitButton;
    public AppSession profileRepo;
    public UserAccount userInfo;
    public Retrofit dataManager;
    public ProgressBar progressBar;
    public ApiService apiService;

    public PasswordChangeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Creates or fetches the PrepaidViewModel scoped to this fragment.
        new ViewModelProvider(this).get(PrepaidViewModel.class);
        this.rootView = layoutInflater.inflate(com.solvodor.reseller.R.layout.fragment_pinchange, viewGroup, false);
        this.dataManager = ApiClient.getInstance();
        this.apiService = this.dataManager.create(ApiService.class);
        // The layout's UserName, FullName and Number fields serve as the old, new and confirm
        // password inputs. The hints set below relabel them for this screen.
        this.oldPasswordInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.UserName);
        this.newPasswordInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.FullName);
        this.confirmPasswordInput = (EditText) this.rootView.findViewById(com.solvodor.reseller.R.id.Number);
        this.submitButton = (Button) this.rootView.findViewById(com.solvodor.reseller.R.id.SubmitButton);
        this.progressBar = (ProgressBar) this.rootView.findViewById(com.solvodor.reseller.R.id.progressBar);
        this.oldPasswordInput.setHint("Old Password");
        this.newPasswordInput.setHint("New Password");
        this.confirmPasswordInput.setHint("Confirm Password");
        // Both come from app-wide singletons. The callback uses profileRepo to find the activity
        // for messages, and the listener sends userInfo's username and password with each request.
        this.profileRepo = AppSession.getMyinstance();
        this.userInfo = UserAccount.getInstance();
        this.submitButton.setOnClickListener(new PasswordChangeListener(this));
        return this.rootView;
    }
}
