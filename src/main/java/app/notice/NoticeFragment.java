/*
 * Lists notices. It inflates the layout, sets up a vertical list with an adapter over an empty
 * list, shows the progress bar and enqueues the notice request. NoticeCallback then hides the bar
 * and swaps in an adapter over the fetched list, using the public fields declared here. Each call
 * to onCreateView starts a new request.
 */
package app.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppNotice;
import app.model.AppSession;

import com.solvodor.reseller.R;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends Fragment {

    /**
     * Starts empty, so the first adapter has a non-null list before any reply arrives.
     */
    public List<AppNotice> notices = new ArrayList<>();
    public View rootView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public NoticeAdapter adapter;
    public AppSession apiClient;

    public NoticeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_notice, container, false);

        apiClient = AppSession.getMyinstance();
        recyclerView = rootView.findViewById(R.id.notice_recyclerview);
        progressBar = rootView.findViewById(R.id.notice_progressbar);
        progressBar.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Gives the list an adapter straight away, and NoticeCallback replaces it once data
        // arrives.
        adapter = new NoticeAdapter(notices);
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        // Retrofit runs the call off the main thread and on Android delivers the result to
        // NoticeCallback on the main thread.
        apiClient.getService().getNotices().enqueue(new NoticeCallback(this));
        return rootView;
    }
}
