/*
 * Handles the reply to the notice request that NoticeFragment starts, and writes the result
 * straight into that fragment's public fields. A successful, non-empty reply is stored, wrapped in
 * a new NoticeAdapter and installed. An error status, an empty reply or a network failure hides
 * the progress bar and shows a short toast.
 */
package app.notice;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.model.AppNotice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class NoticeCallback implements Callback<List<AppNotice>> {
    public final NoticeFragment fragment;

    public NoticeCallback(NoticeFragment noticeFragment) {
        this.fragment = noticeFragment;
    }

    @Override
    public void onResponse(@NonNull Call<List<AppNotice>> call, @NonNull Response<List<AppNotice>> response) {
        // A screen left before the reply has no activity to show it in.
        if (fragment.getActivity() == null) return;
        fragment.progressBar.setVisibility(View.GONE);
        // A non-success status leaves the current adapter, and so the rows on screen, unchanged.
        if (!response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Request not success!", Toast.LENGTH_SHORT).show();
        } else {
            fragment.notices = response.body();
            if (fragment.notices != null && fragment.notices.size() != 0) {
                fragment.adapter = new NoticeAdapter(fragment.notices);
                fragment.recyclerView.setAdapter(fragment.adapter);
            } else {
                Toast.makeText(fragment.getActivity(), "No Notice Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<AppNotice>> call, @NonNull Throwable t) {
        if (fragment.getActivity() == null) return;
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
