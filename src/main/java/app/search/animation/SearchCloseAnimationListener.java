/*
 * Property-animation listener for a view animation in the search view. It keeps the animated
 * view's drawing cache enabled while the animation runs.
 */
package app.search.animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * onAnimationStart turns the drawing cache on. onAnimationEnd notifies the owner's
 * searchViewListener, if any, then turns the cache off.
 */
public final class SearchCloseAnimationListener implements ViewPropertyAnimatorListener {
    public final MaterialSearchView owner;

    public SearchCloseAnimationListener(MaterialSearchView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        // The listener is read at the end of the animation, so one set on the owner meanwhile is
        // the one called.
        MaterialSearchView.SearchViewListener listener = owner.searchViewListener;
        if (listener != null) {
            listener.onSearchViewShown();
        }
        // Turning the cache off here releases the cached bitmap once the animation no longer needs
        // it.
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void onAnimationStart(View view) {
        view.setDrawingCacheEnabled(true);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
