package app.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filterable;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.wafflecopter.multicontactpicker.MultiContactPickerActivity;
import com.wafflecopter.multicontactpicker.MultiContactPickerAdapter;

public class SearchTextWatcher implements TextWatcher {
    public final MaterialSearchView searchView;

    public SearchTextWatcher(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // o holds the text from the previous call (set at the end), so an unchanged query skips
        // refiltering the picker.
        this.searchView.p = charSequence;
        if (!(searchView.s == null || !(searchView.s instanceof Filterable))) {
            ((Filterable) searchView.s).getFilter().filter(charSequence, searchView);
        }

        searchView.p = searchView.j.getText();
        if (!TextUtils.isEmpty(searchView.p)) {
            searchView.m.setVisibility(View.VISIBLE);
        } else {
            searchView.m.setVisibility(View.GONE);
        }
        searchView.f(TextUtils.isEmpty(searchView.p));
        // q must be a MultiContactPickerActivity or the cast below throws.
        if (!(searchView.q == null || TextUtils.equals(charSequence, searchView.o))) {
            String query = charSequence.toString();
            // Pass the new query on to the contact picker's list filter.
            MultiContactPickerAdapter contactAdapter = ((MultiContactPickerActivity) searchView.q).adapter;
            if (contactAdapter != null) {
                contactAdapter.query = query;
                new MultiContactPickerAdapter.NameFilter(contactAdapter).filter(contactAdapter.query);
            }
        }
        // Recorded only after the comparison above; assigning it earlier would make every query
        // look unchanged.
        searchView.o = charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
