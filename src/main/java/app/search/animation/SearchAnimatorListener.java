/*
 * Animator listener for the search view's reveal. It acts only when the animation ends, reporting
 * the view as shown to the owner's searchViewListener. The start, cancel and repeat callbacks are
 * empty.
 */
package app.search.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class SearchAnimatorListener extends AnimatorListenerAdapter {
    public final MaterialSearchView owner;
    public final View view;

    public SearchAnimatorListener(MaterialSearchView owner, View view) {
        this.owner = owner;
        this.view = view;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * searchViewListener is notified only here. The framework also calls onAnimationEnd after a
     * cancel.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        // The listener is read when the animation ends, so one set or cleared on the owner while
        // the animation runs is the one used.
        MaterialSearchView.SearchViewListener listener = owner.searchViewListener;
        if (listener != null) {
            listener.onSearchViewShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
