package com.wafflecopter.multicontactpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvodor.reseller.R;

import java.util.ArrayList;
import java.util.List;

import contacts.Contact;
import contacts.PhoneNumber;

/**
 * Stand-in for the contact picker library's list adapter: one row per contact with a tick box,
 * its name and its numbers. NameFilter narrows the rows to the names holding the query, ignoring
 * case; an empty query shows every contact again.
 */
public class MultiContactPickerAdapter extends RecyclerView.Adapter<MultiContactPickerAdapter.Row> implements Filterable {

    /** Told when a contact is ticked, with the number of contacts now ticked. */
    public interface TickListener {
        void onTicked(Contact contact, int tickedCount);
    }

    public final List<Contact> contacts = new ArrayList<>();
    public List<Contact> shown = contacts;
    public final List<Contact> ticked = new ArrayList<>();
    /** The current query. */
    public String query = "";
    public final boolean singleChoice;
    public final TickListener listener;

    public MultiContactPickerAdapter(boolean singleChoice, TickListener listener) {
        this.singleChoice = singleChoice;
        this.listener = listener;
    }

    public void setContacts(List<Contact> list) {
        contacts.clear();
        contacts.addAll(list);
        shown = contacts;
        notifyDataSetChanged();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_picker_row, parent, false);
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Contact contact = shown.get(position);
        row.name.setText(contact.displayName);
        row.name.setChecked(ticked.contains(contact));
        StringBuilder numbers = new StringBuilder();
        for (PhoneNumber phone : contact.phones) {
            if (numbers.length() > 0) {
                numbers.append(", ");
            }
            numbers.append(phone.number);
        }
        row.numbers.setText(numbers);
        row.name.setTextColor(contact.color);
        row.name.setOnClickListener(v -> tick(contact));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** Ticks or unticks the contact; in single choice mode a new tick replaces the old one. */
    public void tick(Contact contact) {
        if (ticked.remove(contact)) {
            notifyDataSetChanged();
            return;
        }
        if (singleChoice) {
            ticked.clear();
        }
        ticked.add(contact);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTicked(contact, ticked.size());
        }
    }

    @Override
    public Filter getFilter() {
        return new NameFilter(this);
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final CheckBox name;
        public final TextView numbers;

        public Row(View view) {
            super(view);
            name = view.findViewById(R.id.picker_row_name);
            numbers = view.findViewById(R.id.picker_row_numbers);
        }
    }

    /** Keeps the contacts whose display name contains the query, ignoring case. */
    public static class NameFilter extends Filter {
        public final MultiContactPickerAdapter adapter;

        public NameFilter(MultiContactPickerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence query) {
            String text = query == null ? "" : query.toString().toLowerCase();
            List<Contact> matches = new ArrayList<>();
            for (Contact contact : adapter.contacts) {
                if (text.isEmpty() || (contact.displayName != null && contact.displayName.toLowerCase().contains(text))) {
                    matches.add(contact);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence query, FilterResults results) {
            adapter.shown = (List<Contact>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
