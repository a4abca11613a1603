package app.notice;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.model.AppNotice;

import g.b_2;
import g.d_2;
import g.n;

import java.util.List;

/**
 * Fills the notice list once the notices request finishes; the spinner is hidden on both success
 * and failure.
 */
public class NoticeCallback implements d_2<List<AppNotice>> {
    public final NoticeFragment fragment;

    public NoticeCallback(NoticeFragment noticeFragment) {
        this.fragment = noticeFragment;
    }

    @Override
    public void b(@NonNull b_2<List<AppNotice>> call, @NonNull n<List<AppNotice>> response) {
        fragment.progressBar.setVisibility(View.GONE);
        // A reply with a non-success status lands here, not in the failure callback.
        if (!response.a()) {
            Toast.makeText(fragment.h(), "Request not success!", Toast.LENGTH_SHORT).show();
        } else {
            fragment.notices = response.b;
            // A null or empty body keeps the adapter that is already set and only shows a toast.
            if (fragment.notices != null && fragment.notices.size() != 0) {
                // A new adapter is set because this one is handed a new list object.
                fragment.adapter = new NoticeAdapter(fragment.notices);
                fragment.recyclerView.setAdapter(fragment.adapter);
            } else {
                Toast.makeText(fragment.h(), "No Notice Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void a(@NonNull b_2<List<AppNotice>> call, @NonNull Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.h(), "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
