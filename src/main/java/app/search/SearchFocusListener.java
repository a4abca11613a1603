/*
 * Redirects focus to the search view's text field. When the watched view gains focus, it opens the
 * soft keyboard on that field and shows the suggestion list. Losing focus does nothing.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final MaterialSearchView searchView;

    public SearchFocusListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            View queryView = searchView.searchText;
            // The keyboard is requested for searchText after it takes focus, since showSoftInput
            // acts on the view that holds input focus.
            queryView.requestFocus();
            ((InputMethodManager) queryView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(queryView, 0);
            this.searchView.showSuggestions();
        }
    }
}
