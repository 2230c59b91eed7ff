/*
 * Holds one mutable zxing hint map shared by every decoder; the private constructor blocks
 * instances.
 */
package barcode;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;

/**
 * Shared zxing decode hints of the frame decoders.
 */
public final class DecodeHints {
    public static final EnumMap<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    private DecodeHints() {
    }
}
