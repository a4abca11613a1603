package app.search.animation;

import android.view.View;

import b.i.j.t;

import app.search.d_2;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * b turns the drawing cache on. a notifies the owner's r listener, if any, then turns the cache
 * off. owner must be a d_2.
 */
public final class SearchCloseAnimationListener implements t {
    public final c_2 owner;

    public SearchCloseAnimationListener(c_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(View view) {
        MaterialSearchView.f_2 listener = ((d_2) owner).a.r;
        if (listener != null) {
            listener.a();
        }
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void b(View view) {
        view.setDrawingCacheEnabled(true);
    }

    @Override
    public void c(View view) {
    }
}
