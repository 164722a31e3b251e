/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written for this app.
 * Members: BaseQuickAdapter(int, List); abstract convert(K, T); mData; getData, getItem, setNewData,
 * addData(T | Collection), setData(int, T), remove(int); item click, item long click, child click and
 * child long click listeners; setOnLoadMoreListener(listener, RecyclerView), loadMoreComplete,
 * loadMoreEnd([boolean]), loadMoreFail; openLoadAnimation.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter that inflates one layout per row and lets {@link #convert} bind it. The item
 * count is the data size (there is no header, footer or load-more row). Load more is asked for when
 * the last row is bound, until {@link #loadMoreEnd()} says there is no more.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> mData;
    private final int mLayoutResId;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView loadMoreRecyclerView;
    private boolean loading;
    private boolean loadMoreEnded;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /** Fills one row. */
    protected abstract void convert(K helper, T item);

    /** The layout for rows of this view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    // ---- data ----

    /** The adapter's own list (not a copy). */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null when position is outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data (the list itself is kept) and lets load more run again. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnded = false;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * Only the data rows are counted; the library's count also adds header, footer, empty-view and
     * load-more rows.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // ---- rows ----

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        holder.adapter = this;
        // The click and long-click listeners go on every row and are looked up at click time, so a
        // listener set later still works; the library binds them at creation only when a listener
        // is already set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        // Load more is asked for when the last data row is bound; the library triggers it from its
        // own load-more footer row, within a preload distance of the end.
        if (position == mData.size() - 1) {
            requestLoadMore();
        }
    }

    /**
     * Makes the holder for a row: K's (View) constructor when K is a subclass of BaseViewHolder
     * named in the adapter's class declaration, else a plain BaseViewHolder. Subclasses whose K has
     * no such constructor (e.g. a non-static inner class) override this.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName() + "(View)", e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> c) {
        for (; c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return null;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        this.onItemChildLongClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public final OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    // ---- load more ----

    /** Asks listener for the next page each time the last row is bound (recyclerView posts the call). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadMoreRecyclerView = recyclerView;
        this.loading = false;
        this.loadMoreEnded = false;
    }

    /** The page asked for has arrived; the next end of list asks again. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** There are no more pages: no more requests until {@link #setNewData}. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** As {@link #loadMoreEnd()}; gone would hide the footer, and there is no footer here. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreEnded = true;
    }

    /** The page asked for failed; the next time the last row is bound asks for it again. */
    public void loadMoreFail() {
        // The library instead shows a failed footer and waits for the user to tap it before it
        // asks again.
        loading = false;
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || loading || loadMoreEnded) return;
        loading = true;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null && !loadMoreEnded) {
                    loadMoreListener.onLoadMoreRequested();
                } else {
                    loading = false;
                }
            }
        };
        if (loadMoreRecyclerView != null) {
            loadMoreRecyclerView.post(ask);
        } else {
            // With no RecyclerView the call is still posted to the main thread; the library calls
            // onLoadMoreRequested directly in that case.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(ask);
        }
    }

    /** Row animations are not played; kept for the callers. */
    public void openLoadAnimation() {
    }

    // ---- listener types ----

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
