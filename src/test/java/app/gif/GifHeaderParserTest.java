/*
 * Feeds hand-built GIF byte streams straight into GifHeaderParser and checks the GifHeader it
 * returns. The parse helper turns int literals into bytes so values above 127 can be written in
 * hex, wraps them little-endian, sets the parser's data and header fields directly, then calls
 * parseHeader2. The tests cover three inputs: a two-frame animation where each image has its own
 * graphic control, images with no graphic control before them, and data whose signature is not
 * GIF.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class GifHeaderParserTest {

    private static GifHeader parse(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low eight bits, so 0xFF becomes the byte -1 and a char literal
            // such as 'G' keeps its character code.
            data[i] = (byte) bytes[i];
        }
        // Each call builds its own parser and header, so no parse state carries from one test into
        // the next.
        GifHeaderParser parser = new GifHeaderParser();
        // GIF stores its 16-bit fields little-endian
        parser.data = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        parser.header = new GifHeader();
        return parser.parseHeader2();
    }

    @Test
    public void readsScreenColourTableAndFrames() {
        GifHeader header = parse(
                'G', 'I', 'F', '8', '9', 'a', 2, 0, 1, 0, 0x80, 0, 0,
                0, 0, 0, 0xFF, 0xFF, 0xFF,
                // graphic control: disposal 1, transparent, delay 10 (1/100 s), transparent index 1
                0x21, 0xF9, 4, 0x05, 10, 0, 1, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0x00, 2, 2, 0x4C, 0x01, 0,
                // second image: its own graphic control (delay 1 reads as 10), interlaced
                0x21, 0xF9, 4, 0x00, 1, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0x40, 2, 1, 0x44, 0,
                0x3B);

        assertEquals(0, header.status);
        assertEquals(2, header.width);
        assertEquals(1, header.height);
        assertEquals(2, header.globalColorTableSize);
        assertEquals(0xFFFFFFFF, header.globalColorTable[1]);
        assertEquals(2, header.frameCount);
        GifFrame first = header.frames.get(0);
        // The delay is kept in milliseconds, ten times the file's hundredths of a second: 10
        // becomes 100.
        assertEquals(100, first.delay);
        assertEquals(1, first.disposal);
        assertTrue(first.transparent);
        assertEquals(1, first.transparentIndex);
        assertFalse(first.interlaced);
        GifFrame second = header.frames.get(1);
        // The raised delay of 10 hundredths is converted the same way, so this frame also reads
        // 100.
        assertEquals(100, second.delay);
        assertFalse(second.transparent);
        assertTrue(second.interlaced);
    }

    @Test
    public void imagesWithoutGraphicControlAreSeparateFrames() {
        GifHeader header = parse(
                'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0, 2, 1, 0x44, 0,
                0x2C, 0, 0, 1, 0, 2, 0, 1, 0, 0, 2, 1, 0x44, 0,
                0x3B);

        // Each image descriptor becomes its own frame even with no graphic control before it; the
        // second image is placed one row lower, which tells the two apart.
        assertEquals(2, header.frameCount);
        assertEquals(0, header.frames.get(0).y);
        assertEquals(1, header.frames.get(1).y);
    }

    @Test
    public void rejectsDataWithoutGifSignature() {
        GifHeader header = parse('P', 'N', 'G', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, 0x3B);
        // With a wrong signature the status is 1 and no frames are counted.
        assertEquals(1, header.status);
        assertEquals(0, header.frameCount);
    }
}
