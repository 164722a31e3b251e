/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app.
 * Members: onCreateTitleViewHolder, onCreateContentViewHolder, onBindTitleViewHolder,
 * onBindContentViewHolder, setDatas(List[, IndexCallback]), setOnItemContentClickListener;
 * OnItemContentClickListener, IndexCallback.
 */
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies the title rows (index letters) and content rows (entities) of an {@link IndexableLayout}.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> datas = new ArrayList<>();
    private List<EntityWrapper<T>> rows = Collections.emptyList();
    private OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /** Indexes and sorts datas, shows them, then calls callback with the rows (titles and contents). */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        // Indexing runs here on the calling thread before the callback fires; the library sorts on
        // a background executor and calls back on the main thread.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        reindex();
        if (callback != null) {
            callback.onFinished(rows);
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    /** Rebuilds the rows with the layout's compare mode and refreshes the layout. */
    void reindex() {
        int mode = layout != null ? layout.compareMode : IndexableLayout.MODE_FAST;
        rows = IndexableLayout.group(datas, mode);
        if (layout != null) {
            layout.refresh();
        }
    }

    List<EntityWrapper<T>> rows() {
        return rows;
    }

    void dispatchContentClick(View v, EntityWrapper<T> row, int currentPosition) {
        if (contentClickListener != null) {
            contentClickListener.onItemClick(v, row.getOriginalPosition(), currentPosition, row.getData());
        }
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition position in the list given to setDatas
         * @param currentPosition  position in the shown list (headers and titles included)
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }
}
