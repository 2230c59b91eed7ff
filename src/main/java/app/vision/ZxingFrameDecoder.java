/*
 * Decodes barcodes from a luminance source with one shared ZXing MultiFormatReader. It first uses
 * the local-contrast HybridBinarizer and can retry with the global-histogram binarizer.
 */
package app.vision;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import barcode.DecodeHints;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;

public final class ZxingFrameDecoder extends YuvFrameConverter {

  public final boolean tryHarder = true;
  public final float threshold = 0.8f;
  public final EnumMap hints = DecodeHints.HINTS;
  public final MultiFormatReader reader;

  public ZxingFrameDecoder() {
    this.reader = new MultiFormatReader();
  }

  /**
   * Returns the first successful result or null. Any exception, including ZXing's
   * NotFoundException when no code is found, is swallowed, so callers only test for null. Passing
   * useGS false skips the second attempt, which thresholds the whole image at once.
   */
  public Result decode(LuminanceSource input, boolean useGS) {
    Result result = null;
    try {
      BinaryBitmap bmp = new BinaryBitmap(new HybridBinarizer(input));
      // decodeWithState sets up ZXing's default readers on first use.
      result = reader.decodeWithState(bmp);
    } catch (Exception e) {
      // ignore
    }
    if (useGS && result == null) {
      try {
        BinaryBitmap bmp = new BinaryBitmap(new GlobalHistogramBinarizer(input));
        result = reader.decodeWithState(bmp);
      } catch (Exception e) {
        // ignore
      }
    }
    return result;
  }
}
