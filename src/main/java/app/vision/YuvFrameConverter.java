package app.vision;

import androidx.camera.core.ImageProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import camera.FrameSource;

/**
 * Base for frame sources that turn CameraX frames into NV21. The frame queue and processing flag
 * are safe to share across threads.
 */
public abstract class YuvFrameConverter implements FrameSource {
    public final ConcurrentLinkedQueue frames = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean processing = new AtomicBoolean(false);

    /**
     * 将 ImageProxy 转换为 NV21 格式字节数组
     *
     * @param image     CameraX 返回的 ImageProxy 数据帧
     * @param outBuffer 输出 NV21 字节数组
     */
    public static void convertToNv21(ImageProxy image, byte[] outBuffer) {
        // Assumes planes 0, 1 and 2 hold Y, U and V, as CameraX gives for YUV_420_888.
        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];

        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();

        ((Buffer) yBuffer).rewind();
        ((Buffer) uBuffer).rewind();
        ((Buffer) vBuffer).rewind();

        int ySize = yBuffer.remaining();
        // outBuffer needs width*height bytes for Y plus 2*(width/2)*(height/2) for chroma. For
        // 640x480 that is 307200 + 153600 = 460800.
        int pos = 0;
        // Copy Y plane data, considering row stride
        for (int row = 0; row < image.getHeight(); row++) {
            // Each row then jumps one row stride from its start. The jump is clamped to the buffer
            // end because the last row may lack padding.
            yBuffer.get(outBuffer, pos, image.getWidth());// Read a row of Y data
            pos += image.getWidth();
            ((Buffer) yBuffer).position(Math.min(ySize, yBuffer.position() - image.getWidth() + yPlane.getRowStride()));
        }

        // Process U and V planes
        int chromaRowHeight = image.getHeight() / 2;
        // Odd sizes drop the last chroma column and row. A width of 641 gives 320 pairs.
        int chromaRowWidth = image.getWidth() / 2;

        // Calculate row strides and pixel strides
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();

        // Reusable buffers for U and V rows
        byte[] vRow = new byte[vRowStride];
        // Rows are sized to the stride. The final row can be shorter, hence the min with
        // remaining.
        byte[] uRow = new byte[uRowStride];

        // Copy and interleave V and U data
        for (int row = 0; row < chromaRowHeight; row++) {
            // Fill the row buffers
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));

            // NV21 puts V before U. Stepping by pixel stride skips bytes that belong to the other
            // plane.
            int vPos = 0;
            int uPos = 0;

            // Interleave V and U values based on pixel stride
            for (int col = 0; col < chromaRowWidth; col++) {
                outBuffer[pos++] = vRow[vPos]; // V value
                outBuffer[pos++] = uRow[uPos]; // U value
                vPos += vPixelStride;
                uPos += uPixelStride;
            }
        }
    }
}
