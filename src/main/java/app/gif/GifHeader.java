/*
 * Plain mutable fields with no logic; only frames is final and starts as an empty ArrayList, while
 * frameCount is a separate int that nothing here ties to frames.size().
 */
package app.gif;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifHeaderParser reads from a GIF: the logical screen, the global colour table and one
 * GifFrame per image. status 0 means no error.
 */
public final class GifHeader {
    public int status;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int[] globalColorTable;
    public int backgroundIndex;
    public int backgroundColor;
    public int frameCount;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
}
