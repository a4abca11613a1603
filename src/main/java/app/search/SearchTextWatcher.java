/*
 * Keeps the search view in step with each edit of its text. It filters the suggestion adapter when
 * that adapter is Filterable, shows the clear button only for non-empty text, and passes the
 * emptiness flag to showVoice. When the text differs from the last seen value, it also pushes the
 * query into the contact picker adapter's name filter.
 */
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
        // oldQueryText holds the text from the previous call (set at the end), so an unchanged
        // query skips refiltering the picker.
        this.searchView.userQuery = charSequence;
        // The search view itself is the filter listener, so it is told when this filtering
        // finishes.
        if (!(searchView.adapter == null || !(searchView.adapter instanceof Filterable))) {
            ((Filterable) searchView.adapter).getFilter().filter(charSequence, searchView);
        }

        // userQuery ends up as the field's own Editable, not the CharSequence passed in, and it
        // decides the button and voice state below.
        searchView.userQuery = searchView.searchText.getText();
        if (!TextUtils.isEmpty(searchView.userQuery)) {
            searchView.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchView.clearButton.setVisibility(View.GONE);
        }
        // For example, an empty field makes this showVoice(true), while "ab" makes it
        // showVoice(false).
        searchView.showVoice(TextUtils.isEmpty(searchView.userQuery));
        // queryListener must be a MultiContactPickerActivity or the cast below throws.
        if (!(searchView.queryListener == null || TextUtils.equals(charSequence, searchView.oldQueryText))) {
            String query = charSequence.toString();
            // Pass the new query on to the contact picker's list filter.
            MultiContactPickerAdapter contactAdapter = ((MultiContactPickerActivity) searchView.queryListener).adapter;
            if (contactAdapter != null) {
                contactAdapter.query = query;
                new MultiContactPickerAdapter.NameFilter(contactAdapter).filter(contactAdapter.query);
            }
        }
        // Saved as a String copy, because the Editable passed in keeps changing and would
        // otherwise always equal the next query.
        searchView.oldQueryText = charSequence.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
