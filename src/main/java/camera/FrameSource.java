package camera;

/**
 * A source of camera frames for barcode decoding (app.vision.YuvFrameConverter).
 */
public interface FrameSource {
}
