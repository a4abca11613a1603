/*
 * Lists recharge offers for one operator in a two-column grid and lets the user switch operator.
 * loadOffers sends the stored username, password and current operator code and hides the grid
 * behind a progress bar. A non-empty reply installs a new OfferAdapter over the fetched list. The
 * operator button opens a picker whose OperatorPickerListener sets operator and calls loadOffers
 * again. OfferAdapter, RechargeClickListener, RechargeCallback and that listener read and change
 * these public fields directly.
 */
package app.offer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.OfferListener;
import app.model.AppSession;
import app.model.DialogUtils;
import app.model.Offer;
import app.model.UserAccount;
import app.util.StringUtil;

import com.solvodor.reseller.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OfferFragment extends Fragment implements View.OnClickListener, OfferListener {

    public View rootView;
    public List<Offer> offers = new ArrayList<>();
    public OfferAdapter adapter;
    public RecyclerView recyclerView;
    public Button operatorButton;
    /**
     * Starts at "GP" to match the button's first label, and every loadOffers call sends it.
     */
    public String operator="GP";
    /**
     * The account singleton supplies the request credentials, plus the balance and PIN that
     * OfferAdapter and RechargeClickListener check.
     */
    public UserAccount session;
    public ProgressBar progressBar;
    /**
     * Set to this in onCreateView and passed to each new OfferAdapter, which casts it back to
     * OfferFragment.
     */
    public OfferListener listener;

    public OfferFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.offer_fragment, container, false);
        listener=this;
        session = UserAccount.getInstance();
        recyclerView=rootView.findViewById(R.id.offer_recycler);
        recyclerView.setHasFixedSize(true);
        progressBar = rootView.findViewById(R.id.offer_progressbar);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        operatorButton=rootView.findViewById(R.id.offer_operator_button);
        operatorButton.setText("SELECT OPERATOR: GP");
        adapter = new OfferAdapter(offers,this);
        recyclerView.setAdapter(adapter);
        operatorButton.setOnClickListener(this);
        loadOffers();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.offer_operator_button){
            ArrayList<String> pickerList=new ArrayList<>();
            pickerList.add("GrameenPhone");
            pickerList.add("Banglalink");
            pickerList.add("Robi");
            pickerList.add("Airtel");
            pickerList.add("TeleTalk");
            OperatorPickerListener clickListener = new OperatorPickerListener(this);
            // Item positions follow this add order, and OperatorPickerListener maps positions 0 to
            // 4 onto codes in the same order, so reordering here needs the same change there.
            DialogUtils.itemlist(getActivity(),"Reseller",pickerList,clickListener);
        }
    }

    public final void loadOffers() {
        Log.e("OfferFragment", "LoadPackages: called");
        // The grid stays hidden until a successful, non-empty reply, and every other outcome
        // leaves it hidden.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        AppSession.getMyinstance().getService().getOffers(session.getUsername(),
                session.getPassword(), operator).enqueue(new Callback<List<Offer>>() {
            @Override
            public void onFailure(@NonNull Call<List<Offer>> call, @NonNull Throwable t) {
                // A screen left before the reply has no activity to show it in.
                if (getActivity() == null) return;
                // Clearing empties the list the current adapter holds, so the notify leaves no
                // rows.
                if (offers!=null)offers.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "NO OFFER FOUND!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call<List<Offer>> call, @NonNull Response<List<Offer>> response) {
                if (getActivity() == null) return;
                progressBar.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Toast.makeText(getActivity(), StringUtil.newBuilder("Something went wrong:code ").append(response.raw().message()).toString(), Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing first means that on a null or empty body the old adapter's list is
                    // already empty, so the later notify shows nothing.
                    if (offers!=null)offers.clear();
                    offers = response.body();
                    if (offers != null && offers.size() != 0) {
                        // A new adapter is needed because offers now refers to the body list, not
                        // the list the old adapter holds.
                        adapter = new OfferAdapter(offers, listener);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(getActivity(), "NO OFFER FOUND!!", Toast.LENGTH_SHORT).show();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
