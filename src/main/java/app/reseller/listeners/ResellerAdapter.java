/*
 * Shows one row per reseller with its balance, status, last login and parent, plus three action
 * buttons. Each holder reads its item when a button is clicked, through getAdapterPosition, so a
 * recycled row acts on the entry it shows at that moment. The listener passed in is cast to
 * MyReseller on every click. The payment and payment-return buttons call its showPinDialog with
 * false and true. The deactivate button opens a PIN dialog whose PinVerifyClickListener sends the
 * status change.
 */
package app.reseller.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Reseller;
import app.model.UserAccount;

import com.solvodor.reseller.R;
import com.solvodor.reseller.ui.reseller.MyReseller;

import java.util.List;

public class ResellerAdapter extends RecyclerView.Adapter {

    /**
     * Assigned as given, so the adapter shows the same list the callback received, and that list
     * may be null.
     */
    public List<Reseller> items;
    /**
     * Must be a MyReseller, because every button handler casts it to that type.
     */
    public ItemActionListener listener;

    public ResellerAdapter(List<Reseller> items, ItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.reselleritem, viewGroup, false);
        // Inflated with attachToRoot set to false because the RecyclerView adds the row itself.
        return new ResellerViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ResellerViewHolder holder = (ResellerViewHolder) viewHolder;

        Reseller item = items.get(i);

        holder.usernameView.setText(item.getUsername());
        holder.balanceView.setText("Bal: " + item.getBalance());
        // The view named created shows the status text.
        holder.createdView.setText(item.getStatus());
        holder.lastLoginView.setText("Last Login:" + item.getLast_login());
        holder.parentView.setText("Parent:" + item.getParent());

        // The button label names the opposite of the current state: "Active" shows Deactive, and
        // any other status shows Active.
        boolean status = item.getStatus().equals("Active");


        if (status) {
            holder.deactivateButton.setText("Deactive");
        } else {
            holder.deactivateButton.setText("Active");
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return items == null ? 0 : items.isEmpty() ? 0 : items.size();
    }

    public class ResellerViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView, parentView, balanceView, lastLoginView, createdView;
        public Button paymentReturnButton, paymentButton, deactivateButton;

        public ResellerViewHolder(View itemView, final ItemActionListener listener) {
            super(itemView);

            usernameView = itemView.findViewById(R.id.username);
            parentView = itemView.findViewById(R.id.parent);
            balanceView = itemView.findViewById(R.id.balance);
            lastLoginView = itemView.findViewById(R.id.last_login);
            createdView = itemView.findViewById(R.id.created);

            paymentReturnButton = itemView.findViewById(R.id.PaymentReturn);
            paymentButton = itemView.findViewById(R.id.paymentButton);
            deactivateButton = itemView.findViewById(R.id.deactivatebtn);

            paymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reseller item = ResellerAdapter.this.items.get(getAdapterPosition());
                    MyReseller listener1 = ((MyReseller)listener);
                    // false marks a plain payment; the return button below passes true.
                    listener1.showPinDialog(listener1, item, false);
                }
            });
            deactivateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reseller item = ResellerAdapter.this.items.get(getAdapterPosition());

                    MyReseller reseller = ((MyReseller)listener);
                    UserAccount session = UserAccount.getInstance();
                    // A fresh PIN dialog is built on each click, and the activity serves both as
                    // the screen and as the context for toasts.
                    Dialog dialog = new Dialog(reseller);
                    dialog.setContentView(R.layout.pindialog);
                    EditText pinInput = dialog.findViewById(R.id.pinbox);
                    Button button = dialog.findViewById(R.id.buttonpin);
                    button.setOnClickListener(new PinVerifyClickListener(reseller, pinInput, reseller, session, item, dialog));
                    dialog.show();
                }
            });

            paymentReturnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reseller item = ResellerAdapter.this.items.get(getAdapterPosition());
                    MyReseller listener1 = ((MyReseller)listener);
                    listener1.showPinDialog(listener1, item, true);
                }
            });

        }




    }

    /**
     * Declares no methods; it only types the object passed in, which the holder casts to
     * MyReseller.
     */
    public interface ItemActionListener {

    }
}
