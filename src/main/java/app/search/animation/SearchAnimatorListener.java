package app.search.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.search.d_2;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class SearchAnimatorListener extends AnimatorListenerAdapter {
    public final c_2 owner;
    public final View view;

    public SearchAnimatorListener(c_2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }
    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * r is notified only here. The framework also calls onAnimationEnd after a cancel. owner must
     * be a d_2 or the cast throws.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        MaterialSearchView.f_2 listener = ((d_2) owner).a.r;
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
