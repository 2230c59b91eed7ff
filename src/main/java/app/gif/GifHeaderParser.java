/*
 * Parses a GIF byte stream held in data into header without throwing on bad input: each reader
 * records a failure as header.status = 1 and returns a harmless value, and callers then check
 * hasError. parseHeader2 reads the signature and logical screen descriptor, plus the global color
 * table if there is one. It then loops over block introducers until a trailer or an error. Graphic
 * Control Extensions start a frame, which the next image descriptor fills in and adds to
 * header.frames. Image pixel data is only located, not decoded. Both data and header must be set
 * before parsing.
 */
package app.gif;

import android.util.Log;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    /**
     * Holds one data sub-block. Its size comes from a single unsigned byte, so 256 bytes is always
     * enough.
     */
    public final byte[] block = new byte[256];
    public ByteBuffer data;
    /**
     * Size of the sub-block last read by readBlock. A value of 0 means the block terminator was
     * reached.
     */
    public int blockSize = 0;
    public GifHeader header;

    public final boolean hasError() {
        return this.header.status != 0;
    }

    /**
     * If the header already carries an error, it is returned as is and nothing is read.
     */
    public final GifHeader parseHeader2() {
        if (this.data == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        }
        if (hasError()) {
            return this.header;
        }
        String str = "GIF";
        StringBuilder sb = new StringBuilder();
        // The six bytes are the signature and version, but only the "GIF" prefix is checked, so
        // the version is not validated.
        for (int i = 0; i < 6; i++) {
            sb.append((char) readByte());
        }
        if (!sb.toString().startsWith(str)) {
            this.header.status = 1;
        } else {
            // getShort uses the buffer's own byte order, while GIF stores these fields
            // little-endian, so data must be ordered that way.
            this.header.width = this.data.getShort();
            this.header.height = this.data.getShort();
            int packed = readByte();
            GifHeader gifHeader = this.header;
            gifHeader.hasGlobalColorTable = (packed & 128) != 0;
            // The low three bits n give 2^(n+1) colors. For example, packed 0xF7 has bit 128 set
            // and n = 7, which gives 256 entries, and packed 0x80 gives 2.
            gifHeader.globalColorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
            this.header.backgroundIndex = readByte();
            // the last byte of the logical screen descriptor is read but not used
            readByte();
            if (this.header.hasGlobalColorTable && !hasError()) {
                GifHeader tableHeader = this.header;
                tableHeader.globalColorTable = readColorTable(tableHeader.globalColorTableSize);
                GifHeader colorHeader = this.header;
                // readColorTable returns null on failure, so the error check guards this lookup.
                // On success the table has 256 entries, so any index from readByte (0 to 255) is
                // in range.
                if (!hasError()) {
                    colorHeader.backgroundColor = colorHeader.globalColorTable[colorHeader.backgroundIndex];
                }
            }
        }
        if (!hasError()) {
            boolean done = false;
            while (!done && !hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                int code = readByte();
                // 33 (0x21) introduces an extension, 44 (0x2C) an image descriptor and 59 (0x3B)
                // the trailer. Any other byte, including the 0 that readByte returns at end of
                // buffer, marks an error and stops the loop.
                if (code != 33) {
                    if (code != 44) {
                        if (code != 59) {
                            this.header.status = 1;
                        } else {
                            done = true;
                        }
                    } else {
                        GifHeader frameHeader = this.header;
                        // A frame already created by a preceding Graphic Control Extension is
                        // reused, so its delay and disposal stay attached to this image.
                        if (frameHeader.currentFrame == null) {
                            frameHeader.currentFrame = new GifFrame();
                        }
                        try {
                            this.header.currentFrame.x = this.data.getShort();
                            this.header.currentFrame.y = this.data.getShort();
                            this.header.currentFrame.width = this.data.getShort();
                            this.header.currentFrame.height = this.data.getShort();
                        } catch (BufferUnderflowException e) {
                            this.header.status = 1;
                        }
                        int imagePacked = readByte();
                        boolean hasLocalColorTable =
                                (imagePacked & 128) != 0; // 1000 0000 high bit = 1 自带颜色表
                        int pow = (int) Math.pow(2.0, (imagePacked & 7) + 1); // 最后三位决定颜色表占用位数
                        GifFrame frame = this.header.currentFrame;
                        frame.interlaced =
                                (imagePacked & 64)
                                        != 0; // 帧是否有交错 GIF文件允许的交错模式，一帧图片可以隔行扫描不同部分。因此，我们得到四个扫描通道（pass），每个通道的图片在一帧图片中所占的位置不同
                        if (hasLocalColorTable) {
                            frame.localColorTable = readColorTable(pow);
                        } else {
                            frame.localColorTable = null;
                        }
                        // dataStart points at the LZW minimum code size byte. That byte is
                        // consumed, and skipBlocks passes over the image data sub-blocks, so a
                        // later decoder can start from this offset.
                        this.header.currentFrame.dataStart = this.data.position();
                        readByte();
                        skipBlocks();
                        // A frame is counted and stored only when it parsed cleanly. currentFrame
                        // is then cleared so the next extension or image starts fresh.
                        if (!hasError()) {
                            GifHeader countHeader = this.header;
                            countHeader.frameCount++;
                            countHeader.frames.add(countHeader.currentFrame);
                            countHeader.currentFrame = null;
                        }
                    }
                } else {
                    // Labels: 1 is plain text, 249 (0xF9) graphic control, 254 (0xFE) comment and
                    // 255 (0xFF) application. Only graphic control and application blocks are
                    // examined, and the rest are skipped whole.
                    int label = readByte();
                    if (label != 1) {
                        if (label != 249) {
                            if (label != 254) {
                                if (label != 255) {
                                    skipBlocks();
                                } else {
                                    readBlock();
                                    StringBuilder sb2 = new StringBuilder();
                                    int index = 0;
                                    byte[] bytes;
                                    while (true) {
                                        // bytes is the same array as this.block, so after each
                                        // later readBlock, bytes[0] shows the new sub-block's
                                        // contents.
                                        bytes = this.block;
                                        if (index >= 11) {
                                            break;
                                        }
                                        sb2.append((char) bytes[index]);
                                        index++;
                                    }
                                    if (sb2.toString().equals("NETSCAPE2.0")) {
                                        do {
                                            // Sub-blocks are consumed until the zero-size
                                            // terminator or an error, which leaves the buffer
                                            // positioned after this extension.
                                            readBlock();
                                            if (bytes[0] == 1) {
                                                byte loopCountLow = bytes[1];
                                                byte loopCountHigh = bytes[2];
                                            }
                                            if (this.blockSize <= 0) {
                                                break;
                                            }
                                        } while (!hasError());
                                    } else {
                                        skipBlocks();
                                    }
                                }
                            } else {
                                skipBlocks();
                            }
                        } else {
                            // A Graphic Control Extension always starts a new frame and replaces
                            // any currentFrame that no image descriptor has used yet. The readByte
                            // below skips its block size byte.
                            this.header.currentFrame = new GifFrame();
                            readByte();
                            int controlPacked = readByte();
                            GifFrame controlFrame = this.header.currentFrame;
                            // Disposal sits in bits 2–4. For example, packed 0x09 gives (0x08 >>
                            // 2) = 2 with the transparency bit set, and an unspecified disposal of
                            // 0 is stored as 1.
                            int disposal = (controlPacked & 28) >> 2;
                            controlFrame.disposal = disposal;
                            if (disposal == 0) {
                                controlFrame.disposal = 1;
                            }
                            controlFrame.transparent = (controlPacked & 1) != 0;
                            short s = 0;
                            try {
                                s = this.data.getShort();
                            } catch (BufferUnderflowException e) {
                                this.header.status = 1;
                            }
                            // The delay is in hundredths of a second and is read as a signed
                            // short, so values under 2 become 10 before scaling to milliseconds.
                            // For example, 0 gives 100 ms, 5 gives 50 ms, and a raw 0x8000 reads
                            // as negative and also gives 100 ms.
                            if (s < 2) {
                                s = 10;
                            }
                            GifFrame delayFrame = this.header.currentFrame;
                            delayFrame.delay = s * 10;
                            // After the transparent color index, the next byte is the extension's
                            // block terminator.
                            delayFrame.transparentIndex = readByte();
                            readByte();
                        }
                    } else {
                        skipBlocks();
                    }
                }
            }
            GifHeader resultHeader = this.header;
            // frameCount can go negative only through int overflow, and that case is reported as
            // an error.
            if (resultHeader.frameCount < 0) {
                resultHeader.status = 1;
            }
        }
        return this.header;
    }

    /**
     * Returns an unsigned value from 0 to 255. On any exception it sets the error and returns 0,
     * which looks like a block terminator, so skip loops end at end of buffer.
     */
    public final int readByte() {
        try {
            return this.data.get() & 255;
        } catch (Exception e) {
            this.header.status = 1;
            return 0;
        }
    }

    public final void readBlock() {
        this.blockSize = readByte();
        if (this.blockSize > 0) {
            int count = 0;
            try {
                while (true) {
                    int size = this.blockSize;
                    if (count < size) {
                        int length = size - count;
                        // The bulk get either transfers every requested byte or throws, so this
                        // loop finishes in one pass.
                        this.data.get(this.block, count, length);
                        count += length;
                    } else {
                        return;
                    }
                }
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", Log.DEBUG);
                this.header.status = 1;
            }
        }
    }

    /**
     * Packs each RGB triple into an opaque ARGB int. For example, bytes FF 80 00 become
     * 0xFFFF8000. The table always has 256 slots, slots past colorCount stay 0, and if the buffer
     * is short the method marks the error and returns null.
     */
    public final int[] readColorTable(int colorCount) {
        byte[] rawTable = new byte[colorCount * 3];
        int[] table = null;
        try {
            this.data.get(rawTable);
            table = new int[256];
            int index = 0;
            for (int color = 0; color < colorCount; color++) {
                int greenIndex =
                        index + 1;
                int blueIndex = greenIndex + 1;
                int redAlpha = ((rawTable[index] & 255) << 16) | (255 << 24);
                index = blueIndex + 1;
                int withGreen = redAlpha | (rawTable[greenIndex] & 255) << 8;
                table[color] =
                        withGreen
                                |
                                (rawTable[blueIndex] & 255); // writing to memory in order 1 2 3 4 will got 高
                // 到 低 argb
            }
        } catch (BufferUnderflowException e) {
            Log.isLoggable("GifHeaderParser", Log.DEBUG);
            this.header.status = 1;
        }
        return table;
    }

    /**
     * Skips a chain of sub-blocks: each size byte advances the position by that amount, clamped to
     * the limit, until a size of 0 is read.
     */
    public final void skipBlocks() {
        int length;
        do {
            length = readByte();
            ((Buffer) this.data).position(
                    Math.min(this.data.position() + length, this.data.limit()));
        } while (length > 0);
    }
}
