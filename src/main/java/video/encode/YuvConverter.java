package video.encode;

/**
 * Frame layout the encoder converts NV21 frames into: size, the codec's stride, slice height and
 * Y padding, whether its colour format is planar, and a reusable conversion buffer.
 */
public class YuvConverter {
    public byte[] buffer;
    public int width;
    public int height;
    public int ySize;
    public int sliceHeight;
    public int stride;
    public int yPadding;
    public boolean planar;
}
