/*
 * Supplies search suggestions for a list. The full list, allSuggestions, is given once. The shown
 * list, suggestions, starts empty and is replaced only when a filter publishes results. Filtering
 * keeps the entries that start with the typed text, ignoring case. getView then renders the
 * current shown list, reusing row views through a holder.
 */
package app.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvodor.reseller.R;

import java.util.ArrayList;

public class SuggestionAdapter extends BaseAdapter implements Filterable {
    public String[] allSuggestions;
    public LayoutInflater inflater;
    public ArrayList<String> suggestions;
    public Drawable icon;
    public boolean showSingleLine;

    public SuggestionAdapter(Context context, String[] strings, Drawable icon, boolean showSingleLine) {
        inflater = LayoutInflater.from(context);
        suggestions = new ArrayList<>();
        allSuggestions = strings;
        this.icon = icon;
        this.showSingleLine = showSingleLine;
    }

    @Override
    public int getCount() {
        // The count comes from the filtered list, so the adapter shows no rows until a non-empty
        // constraint has been filtered.
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids are not stable across filter runs.
        return i;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filteredResults = new FilterResults();

                // An empty or null constraint leaves values null, so publishResults keeps whatever
                // was last shown.
                if (!TextUtils.isEmpty(constraint)) {
                    ArrayList<String> suggestionsTemp = new ArrayList<>();
                    for (String suggest : allSuggestions) {
                        // This is a prefix match, not a substring match. For example, "ap" keeps
                        // "Apple" and "apricot" but not "grape". toLowerCase uses the default
                        // locale.
                        if (suggest.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestionsTemp.add(suggest);
                        }
                    }
                    filteredResults.values = suggestionsTemp;
                    filteredResults.count = suggestionsTemp.size();
                }
                return filteredResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // The list is swapped whole rather than edited in place, so getView always
                    // reads a complete list.
                    suggestions = (ArrayList<String>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so findViewById runs only once per
        // created row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.suggest_item, parent, false);
            viewHolder = new SuggestionViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SuggestionViewHolder) convertView.getTag();
        }

        String currentListData = suggestions.get(position);

        viewHolder.suggestionText.setText(currentListData);
        // Single-line mode is applied on every bind but never undone, so it stays on a reused row.
        if (showSingleLine) {
            viewHolder.suggestionText.setSingleLine();
            viewHolder.suggestionText.setEllipsize(TextUtils.TruncateAt.END);
        }
        return convertView;
    }

    /**
     * Being an inner class, the holder reads the adapter's icon field. The icon is set once when
     * the row is created, because every row shares the same drawable.
     */
    public class SuggestionViewHolder {
        public TextView suggestionText;
        public ImageView suggestionIcon;

        public SuggestionViewHolder(View view) {
            suggestionText = view.findViewById(R.id.suggestion_text);
            if (icon != null) {
                // When icon is null, suggestionIcon stays null and the row's icon view keeps its
                // layout default.
                suggestionIcon = view.findViewById(R.id.suggestion_icon);
                suggestionIcon.setImageDrawable(icon);
            }
        }
    }
}
