// Stand-in for FirebaseUI's FirebaseRecyclerAdapter: binds a database query's children, in its order, to rows.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class QueryRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Class<T> modelClass;
    private final int layout;
    private final Class<VH> holderClass;
    private final DatabaseQuery query;
    private final List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
    private final ValueListener listener;

    public QueryRecyclerAdapter(Class<T> modelClass, int layout, Class<VH> holderClass, DatabaseQuery query) {
        this.modelClass = modelClass;
        this.layout = layout;
        this.holderClass = holderClass;
        this.query = query;
        listener = new ValueListener() {
            @Override
            public void onDataChange(Snapshot snapshot) {
                // Each new value replaces every row and redraws the whole list with
                // notifyDataSetChanged, unlike FirebaseUI, which follows child events and reports
                // each insert, change, move or removal by position.
                children.clear();
                if (snapshot.value != null && snapshot.value.isJsonObject()) {
                    children.addAll(snapshot.value.getAsJsonObject().entrySet());
                }
                notifyDataSetChanged();
                onDataChanged();
            }

            @Override
            public void onCancelled(DbError error) {
                QueryRecyclerAdapter.this.onCancelled(error);
            }
        };
        query.addValueListener(listener);
    }

    /** Stops following the query. */
    public void cleanup() {
        query.removeEventListener(listener);
    }

    protected abstract void populateViewHolder(VH holder, T model, int position);

    /** Called after each new value of the query. */
    protected void onDataChanged() {
    }

    protected void onCancelled(DbError error) {
    }

    public T getItem(int position) {
        return Database.GSON.fromJson(children.get(position).getValue(), modelClass);
    }

    public DbReference getRef(int position) {
        return query.getRef().child(children.get(position).getKey());
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        populateViewHolder(holder, getItem(position), position);
    }
}
