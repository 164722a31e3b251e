/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app.
 * Members: the row wrapper handed to IndexableAdapter.IndexCallback (getters only).
 */
package me.yokeyword.indexablerv;

/**
 * One row of the indexed part of the list: a title row (the index letter) or a content row (an entity).
 */
public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final String index;
    private final String pinyin;
    private final T data;
    private final int originalPosition;
    private final int itemType;

    EntityWrapper(String index, String pinyin, T data, int originalPosition, int itemType) {
        this.index = index;
        this.pinyin = pinyin;
        this.data = data;
        this.originalPosition = originalPosition;
        this.itemType = itemType;
    }

    /** The index letter ("A".."Z", or "#" for names that start with no letter). */
    public String getIndex() {
        return index;
    }

    /** The pinyin initials of the entity's index field; null on title rows. */
    public String getPinyin() {
        return pinyin;
    }

    /** The entity; null on title rows. */
    public T getData() {
        return data;
    }

    /** Position in the list given to setDatas; -1 on title rows. */
    public int getOriginalPosition() {
        return originalPosition;
    }

    public int getItemType() {
        return itemType;
    }
}
