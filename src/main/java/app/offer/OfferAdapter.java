/*
 * Shows offers as cards and starts a recharge when one is tapped. Binding writes the amount,
 * details and commission with a "TK" suffix. A tap checks the offer amount against the user's
 * balance. When the balance is enough, it opens a dialog whose button RechargeClickListener
 * handles for that offer. The listener passed to the constructor also serves as the owning
 * OfferFragment, which supplies the session and activity.
 */
package app.offer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.OfferListener;
import app.model.Offer;
import app.util.StringUtil;

import com.solvodor.reseller.R;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter {

    public List<Offer> offers;
    public OfferListener listener;

    public OfferAdapter(List<Offer> offers, OfferListener listener) {
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so there are no rows.
        return (offers != null && offers.size() != 0) ? offers.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        OfferViewHolder holder = (OfferViewHolder) viewHolder;
        Offer offer = offers.get(i);
        // An amount of "50" shows as "50TK", and a commission of 5 shows as "Commision: 5TK".
        holder.amountText.setText(offer.getOfferAmount()+"TK");
        holder.detailsText.setText(offer.getOfferDetails());
        holder.commissionText.setText(StringUtil.newBuilder("Commision: ").append(offer.getOfferCommision()).append("TK").toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View offerView = inflater.inflate(R.layout.offer_item, viewGroup, false);
        OfferViewHolder holder = new OfferViewHolder(offerView);
        return holder;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView amountText, detailsText, commissionText;

        public OfferViewHolder(@NonNull View offerView) {
            super(offerView);
            amountText = offerView.findViewById(R.id.offer_amount_text);
            detailsText = offerView.findViewById(R.id.offer_text_details);
            commissionText = offerView.findViewById(R.id.offer_commision_text);
            // The whole card is the click target, so a tap anywhere on it reaches onClick.
            offerView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Offer offer = offers.get(getAdapterPosition());
            // The listener passed in must be an OfferFragment; any other OfferListener makes
            // this cast throw.
            OfferFragment fragment = (OfferFragment) listener;
            // Both strings are parsed as doubles, so non-numeric text throws
            // NumberFormatException. An amount of "50" against a balance of "30.5" gives 50 > 30.5
            // and the toast, while an equal amount passes.
            if (Double.parseDouble(offer.getOfferAmount())>Double.parseDouble(fragment.session.getBalance())){
                Toast.makeText(fragment.getActivity(),"Sorry Not Enough Balance!",Toast.LENGTH_SHORT).show();
            } else {
                Dialog dialog = new Dialog(fragment.getActivity());
                dialog.setContentView(R.layout.offer_recharge_dialog);
                Button button = dialog.findViewById(R.id.offer_button_rechargenow);
                final EditText numberEdit = dialog.findViewById(R.id.offer_edit_number);
                final EditText pinEdit = dialog.findViewById(R.id.offer_edit_pin);
                // The dialog is passed on so the listener can close it only after a correct PIN.
                button.setOnClickListener(new RechargeClickListener(fragment,numberEdit, pinEdit, offer, dialog));
                dialog.show();
            }
        }
    }
}
