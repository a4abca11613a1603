package com.miguelcatalan.materialsearchview;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import com.solvodor.reseller.R;

import app.search.SearchEditorActionListener;
import app.search.SearchFocusListener;
import app.search.SearchTextWatcher;
import app.search.animation.SearchAnimatorListener;
import app.search.animation.SearchCloseAnimationListener;

/**
 * Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview): a search bar with a text
 * field, a clear button, a close button and a suggestion list. Its listeners are the project's own
 * in app/search and this view wires them itself: every change of the text goes through
 * SearchTextWatcher, which hands the query to the query listener (the contact picker) so the
 * picker's list is filtered as the user types.
 */
public class MaterialSearchView extends FrameLayout implements Filter.FilterListener {
    /** The search text field. */
    public EditText searchText;
    /** Clears the text; shown only while there is text. */
    public View clearButton;
    /** The query text at the previous change. */
    public CharSequence oldQueryText;
    /** The user's query. */
    public CharSequence userQuery;
    /** The query listener: the MultiContactPickerActivity whose list the query filters. */
    public Object queryListener;
    /** Told when the search bar has been shown. */
    public SearchViewListener searchViewListener;
    /** Suggestion adapter, if any. */
    public ListAdapter adapter;
    public View closeButton;
    public ListView suggestions;

    /** Listener told when the search bar has been shown. */
    public interface SearchViewListener {
        /**
         * The library's SearchViewListener also has onSearchViewClosed; this stub has only this
         * callback.
         */
        void onSearchViewShown();
    }

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        searchText = findViewById(R.id.search_text);
        clearButton = findViewById(R.id.search_clear);
        closeButton = findViewById(R.id.search_close);
        suggestions = findViewById(R.id.search_suggestions);
        searchText.addTextChangedListener(new SearchTextWatcher(this));
        searchText.setOnFocusChangeListener(new SearchFocusListener(this));
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearButton.setOnClickListener(v -> searchText.setText(null));
        closeButton.setOnClickListener(v -> closeSearch());
        suggestions.setOnItemClickListener((parent, view, position, id) -> {
            searchText.setText(String.valueOf(adapter.getItem(position)));
            suggestions.setVisibility(GONE);
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        suggestions.setAdapter(adapter);
    }

    /**
     * Shows the bar. Animated, it is revealed from its end when it is drawn by hardware, otherwise
     * faded in; searchViewListener is told once it is shown.
     */
    public void showSearch(boolean animate) {
        if (getVisibility() == VISIBLE) {
            return;
        }
        searchText.setText(null);
        searchText.requestFocus();
        if (animate && isAttachedToWindow() && isHardwareAccelerated() && getWidth() > 0) {
            Animator reveal = ViewAnimationUtils.createCircularReveal(this, getWidth(), getHeight() / 2, 0, getWidth());
            setVisibility(VISIBLE);
            reveal.addListener(new SearchAnimatorListener(this, this));
            reveal.start();
        } else if (animate) {
            setAlpha(0f);
            setVisibility(VISIBLE);
            ViewCompat.animate(this).alpha(1f).setListener(new SearchCloseAnimationListener(this));
        } else {
            setVisibility(VISIBLE);
            if (searchViewListener != null) {
                searchViewListener.onSearchViewShown();
            }
        }
    }

    /** Hides the bar; clearing the text first gives the whole list back. */
    public void closeSearch() {
        // The library returns at once when search isn't open; this stub clears and hides
        // regardless.
        searchText.setText(null);
        suggestions.setVisibility(GONE);
        onSubmitQuery();
        setVisibility(GONE);
    }

    /** Submits the query: the keyboard goes away and the filtered list stays. */
    public void onSubmitQuery() {
        // The library's submit hands a non-empty query to onQueryTextSubmit and closes search if
        // unhandled; this stub only hides the keyboard.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        searchText.clearFocus();
    }

    /** Shows the suggestion list when there are suggestions. */
    public void showSuggestions() {
        if (adapter != null && adapter.getCount() > 0) {
            suggestions.setVisibility(VISIBLE);
        }
    }

    /** Would show or hide the voice button; the stand-in has no voice search, so there is none. */
    public void showVoice(boolean show) {
    }

    @Override
    public void onFilterComplete(int count) {
        if (count > 0) {
            showSuggestions();
        } else {
            suggestions.setVisibility(GONE);
        }
    }
}
