/*
 * Cache entry for ColumnBuffer, keyed by index, holding values and a stamp.
 */
package app.editor.cache;

public final class CacheSlot {
    public int index;
    public float[] values;
    public long stamp;
}
