/*
 * Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app.
 * Members: getFieldIndexBy(), setFieldIndexBy(String), setFieldPinyinIndexBy(String).
 */
package me.yokeyword.indexablerv;

/**
 * An entity listed by an {@link IndexableLayout}: it is indexed by the first letter (pinyin initial for
 * Chinese) of {@link #getFieldIndexBy()}.
 */
public interface IndexableEntity {
    /** The text the list indexes and sorts by (a name). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the index key worked out for {@link #getFieldIndexBy()}: its pinyin initials, upper case. */
    void setFieldPinyinIndexBy(String pinyin);
}
