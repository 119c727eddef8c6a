/*
 * Binds a list of items to RecyclerView rows built from the item_row layout. Each subclass
 * supplies the two strings and may override open. The adapter reads the list it was given
 * directly, so changes to that list show only after the RecyclerView is told to rebind.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderio.smartbrowserbig.R;

import java.util.List;

/**
 * The rows of a list screen: each shows a title over a second line, and a tap hands the item to
 * open.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.Row> {
    public final List<T> items;
    public final Activity activity;

    public RowAdapter(List<T> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public abstract String title(T item);

    public abstract String subtitle(T item);

    /**
     * The default tap action does nothing, so subclasses without an override get rows that ignore
     * taps.
     */
    public void open(T item) {
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new Row(LayoutInflater.from(activity).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        T item = items.get(position);
        row.title.setText(title(item));
        row.subtitle.setText(subtitle(item));
        // The lambda captures this item, and a rebind of a recycled row replaces the listener, so
        // a tap opens the item the row currently shows.
        row.itemView.setOnClickListener(v -> open(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            subtitle = view.findViewById(R.id.row_subtitle);
        }
    }
}
