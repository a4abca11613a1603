/*
 * Shows notices in a RecyclerView, one row per notice with its date and text. onCreateViewHolder
 * inflates a row and keeps its two text views in a NoticeViewHolder, and onBindViewHolder fills
 * them from the notice at that position. The list is used by reference, so a caller's changes show
 * after a notify.
 */
package app.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppNotice;

import com.solvodor.reseller.R;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    public List<AppNotice> notices;

    public NoticeAdapter(List<AppNotice> notices) {
        this.notices = notices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return (notices != null && notices.size() != 0) ? notices.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates NoticeViewHolder rows.
        NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
        AppNotice notice = notices.get(i);
        holder.dateText.setText(notice.getDate());
        holder.noticeText.setText(notice.getNotice());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View noticeView = inflater.inflate(R.layout.notice_item, viewGroup, false);
        NoticeViewHolder holder = new NoticeViewHolder(noticeView);
        return holder;
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, noticeText;

        public NoticeViewHolder(@NonNull View noticeView) {
            super(noticeView);
            dateText = noticeView.findViewById(R.id.noticedate);
            noticeText = noticeView.findViewById(R.id.notice);
        }
    }
}
