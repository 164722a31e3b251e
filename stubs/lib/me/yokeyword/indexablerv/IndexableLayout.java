/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app.
 * Members: IndexableLayout(Context[, AttributeSet[, int]]), setLayoutManager, setAdapter, addHeaderAdapter,
 * setCompareMode(int), setFastCompare(boolean), setOverlayStyle_Center(), setOverlayStyle_MaterialDesign(int).
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.AlphabeticIndex;
import android.icu.text.Collator;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A list grouped by first letter: header blocks first, then one title row per letter ("A".."Z", then "#")
 * followed by that letter's entities. Chinese names go under the initial of their pinyin (ICU's Chinese
 * alphabetic index). An index bar on the right jumps to a letter and shows it in an overlay.
 */
public class IndexableLayout extends FrameLayout {

    /** Within a letter, sort by pinyin initials. */
    public static final int MODE_FAST = 0;
    /** Within a letter, sort by the whole name in Chinese (pinyin) collation order. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Within a letter, keep the order of the given list. */
    public static final int MODE_NONE = 2;

    private static final String OTHER = "#";
    private static AlphabeticIndex.ImmutableIndex<Object> alphabet;

    int compareMode = MODE_FAST;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private IndexableAdapter<?> adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        // A vertical LinearLayoutManager is set by default, so setAdapter works without
        // setLayoutManager; the library requires the layout manager to be set first.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The library also pins the current letter's title row at the top while the list scrolls;
        // this stub has no pinned title.
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new IndexBar(context);
        // attrs go only to FrameLayout: the library reads index bar attributes (text size, colour,
        // selected colour, background), while this bar is always 22dp wide with dark grey 12dp
        // text and no highlighted letter.
        addView(indexBar, new LayoutParams(dp(22), LayoutParams.MATCH_PARENT, Gravity.END));

        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(32);
        overlay.setVisibility(GONE);
        addView(overlay);
        setOverlayStyle_Center();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        adapter.layout = this;
        adapter.reindex();
    }

    /** Adds a block above the indexed list (after blocks added before). */
    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        refresh();
    }

    /** {@link #MODE_FAST}, {@link #MODE_ALL_LETTERS} or {@link #MODE_NONE}. */
    public void setCompareMode(int mode) {
        this.compareMode = mode;
        if (adapter != null) {
            adapter.reindex();
        }
    }

    /** true: {@link #MODE_FAST}; false: {@link #MODE_ALL_LETTERS}. */
    public void setFastCompare(boolean fast) {
        setCompareMode(fast ? MODE_FAST : MODE_ALL_LETTERS);
    }

    /** The touched letter shows large in a grey square in the middle of the list. */
    public void setOverlayStyle_Center() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        overlay.setLayoutParams(new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    /** The touched letter shows in a round bubble of this colour beside the index bar. */
    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(color);
        overlay.setBackground(bg);
        // The bubble stays vertically centred here; in the library it follows the touched letter
        // down the index bar.
        LayoutParams lp = new LayoutParams(dp(64), dp(64), Gravity.END | Gravity.CENTER_VERTICAL);
        lp.rightMargin = dp(30);
        overlay.setLayoutParams(lp);
    }

    // ---- rows ----

    private static final class Row {
        final int type;
        final String index;
        final String title;
        final Object data;
        final IndexableHeaderAdapter<?> header;
        final EntityWrapper<?> wrapper;

        Row(int type, String index, String title, Object data, IndexableHeaderAdapter<?> header, EntityWrapper<?> wrapper) {
            this.type = type;
            this.index = index;
            this.title = title;
            this.data = data;
            this.header = header;
            this.wrapper = wrapper;
        }
    }

    /** Rebuilds the shown rows from the header blocks and the adapter's indexed rows. */
    void refresh() {
        List<Row> rows = new ArrayList<>();
        Map<String, Integer> firstRow = new LinkedHashMap<>();
        for (IndexableHeaderAdapter<?> h : headers) {
            if (h.indexTitle == null && h.datas.isEmpty()) continue;
            if (!firstRow.containsKey(h.index)) firstRow.put(h.index, rows.size());
            if (h.indexTitle != null && adapter != null) {
                rows.add(new Row(EntityWrapper.TYPE_TITLE, h.index, h.indexTitle, null, null, null));
            }
            for (Object d : h.datas) {
                rows.add(new Row(h.getItemViewType(), h.index, null, d, h, null));
            }
        }
        if (adapter != null) {
            for (EntityWrapper<?> w : adapter.rows()) {
                if (!firstRow.containsKey(w.getIndex())) firstRow.put(w.getIndex(), rows.size());
                rows.add(new Row(w.getItemType(), w.getIndex(), w.getIndex(), w.getData(), null, w));
            }
        }
        rowAdapter.rows = rows;
        rowAdapter.notifyDataSetChanged();
        indexBar.setIndex(firstRow);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<Row> rows = Collections.emptyList();

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == EntityWrapper.TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            for (IndexableHeaderAdapter<?> h : headers) {
                if (h.getItemViewType() == viewType) return h.onCreateContentViewHolder(parent);
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == EntityWrapper.TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
            } else if (row.header != null) {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.data);
            } else {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (p == RecyclerView.NO_POSITION || adapter == null) return;
                        ((IndexableAdapter) adapter).dispatchContentClick(v, rows.get(p).wrapper, p);
                    }
                });
            }
        }
    }

    private void jumpTo(int position) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else if (lm != null) {
            lm.scrollToPosition(position);
        }
    }

    // ---- indexing ----

    /** Groups datas by index letter, sorted as mode says: a title row, then the letter's content rows. */
    static <T extends IndexableEntity> List<EntityWrapper<T>> group(List<T> datas, int mode) {
        final List<EntityWrapper<T>> items = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String name = entity.getFieldIndexBy();
            String initials = initials(name);
            entity.setFieldPinyinIndexBy(initials);
            items.add(new EntityWrapper<>(letterOf(name), initials, entity, i, EntityWrapper.TYPE_CONTENT));
        }
        final Collator collator = Collator.getInstance(Locale.CHINESE);
        final int m = mode;
        Collections.sort(items, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                int c = compareLetters(a.getIndex(), b.getIndex());
                if (c != 0 || m == MODE_NONE) return c;
                if (m == MODE_ALL_LETTERS) {
                    return collator.compare(nonNull(a.getData().getFieldIndexBy()), nonNull(b.getData().getFieldIndexBy()));
                }
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        List<EntityWrapper<T>> rows = new ArrayList<>();
        String last = null;
        for (EntityWrapper<T> w : items) {
            if (!w.getIndex().equals(last)) {
                last = w.getIndex();
                rows.add(new EntityWrapper<T>(last, null, null, -1, EntityWrapper.TYPE_TITLE));
            }
            rows.add(w);
        }
        return rows;
    }

    private static int compareLetters(String a, String b) {
        if (a.equals(b)) return 0;
        if (OTHER.equals(a)) return 1;
        if (OTHER.equals(b)) return -1;
        return a.compareTo(b);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static synchronized AlphabeticIndex.ImmutableIndex<Object> alphabet() {
        if (alphabet == null) {
            // android.icu needs API 24, so indexing fails on older devices here, unlike the
            // library, which gets pinyin through TinyPinyin.
            alphabet = new AlphabeticIndex<Object>(Locale.CHINESE).buildImmutableIndex();
        }
        return alphabet;
    }

    /** "A".."Z" for names starting with a Latin letter or a Chinese character (its pinyin initial), else "#". */
    static String letterOf(String name) {
        if (name == null || name.trim().isEmpty()) return OTHER;
        AlphabeticIndex.ImmutableIndex<Object> index = alphabet();
        String label = index.getBucket(index.getBucketIndex(name.trim())).getLabel();
        return label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z' ? label : OTHER;
    }

    /** Upper-case initials: Latin letters and digits as they are, Chinese characters by pinyin initial. */
    static String initials(String name) {
        StringBuilder sb = new StringBuilder();
        if (name == null) return "";
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            i += Character.charCount(cp);
            if (cp < 128 && Character.isLetterOrDigit(cp)) {
                sb.append(Character.toUpperCase((char) cp));
            } else if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                String l = letterOf(new String(Character.toChars(cp)));
                if (!OTHER.equals(l)) sb.append(l);
            }
        }
        return sb.toString();
    }

    // ---- index bar ----

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** The letters on the right; touching one scrolls to its first row and shows it in the overlay. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> letters = new ArrayList<>();
        private final SparseArray<Integer> firstRows = new SparseArray<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(12));
        }

        void setIndex(Map<String, Integer> firstRow) {
            letters.clear();
            firstRows.clear();
            for (Map.Entry<String, Integer> e : firstRow.entrySet()) {
                firstRows.put(letters.size(), e.getValue());
                letters.add(e.getKey());
            }
            invalidate();
        }

        private float itemHeight() {
            return letters.isEmpty() ? 0 : Math.min(dp(18), (float) getHeight() / letters.size());
        }

        private float top() {
            return (getHeight() - itemHeight() * letters.size()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = itemHeight();
            float y = top();
            for (String l : letters) {
                canvas.drawText(l, getWidth() / 2f, y + h * 0.75f, paint);
                y += h;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) ((event.getY() - top()) / itemHeight());
                    i = Math.max(0, Math.min(letters.size() - 1, i));
                    overlay.setText(letters.get(i));
                    overlay.setVisibility(VISIBLE);
                    jumpTo(firstRows.get(i));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    overlay.setVisibility(GONE);
                    return true;
                default:
                    return true;
            }
        }
    }
}
