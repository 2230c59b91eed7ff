/*
 * A plain public-field holder with no logic; unset fields keep Java's defaults of 0, false and
 * null.
 */
package app.gif;

/**
 * One image of a GIF: its place, colour table, data offset and graphic-control values.
 */
public final class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public int[] localColorTable;
    public int dataStart;
    public int disposal;
    public boolean transparent;
    public int delay;
    public int transparentIndex;
}
