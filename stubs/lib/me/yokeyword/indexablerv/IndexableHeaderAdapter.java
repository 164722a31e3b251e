/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app.
 * Members: IndexableHeaderAdapter(String index, String indexTitle, List<T>), getItemViewType(),
 * onCreateContentViewHolder(ViewGroup), onBindContentViewHolder(ViewHolder, T).
 */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of rows shown above the indexed list, with its own entry in the index bar.
 */
public abstract class IndexableHeaderAdapter<T> {
    final String index;
    final String indexTitle;
    final List<T> datas;

    /**
     * @param index      the entry in the index bar (e.g. "☆")
     * @param indexTitle title row text above the block; null for no title row
     * @param datas      one content row each
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        // Read only when the layout refreshes; the library's header adapter also takes an item
        // click listener, which this one lacks.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /** The view type of this block's rows; blocks of one type share their holders. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
