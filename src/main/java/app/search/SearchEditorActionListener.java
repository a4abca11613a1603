/*
 * Submits the search query on any editor action from the search field. It ignores the action id
 * and key event.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MaterialSearchView searchView;

    public SearchEditorActionListener(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.searchView.onSubmitQuery();
        // Returning true marks the action as handled, so the TextView runs no default behaviour
        // such as moving focus.
        return true;
    }
}
