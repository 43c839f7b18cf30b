/*
 * Encodes a series of bitmaps into an H.264 ("video/avc") track that MediaMuxer writes to an MP4
 * file. configure2 must run first: it picks an encoder and color format, starts the codec, fills
 * in the YuvConverter layout and opens the muxer. Each writeFrame converts one bitmap from ARGB to
 * YUV 4:2:0 in the layout the color format needs, queues it at a 24 fps timestamp and drains at
 * most one output buffer into the muxer. release signals end of stream, drains the remaining
 * output and shuts down the codec and the muxer.
 */
package video.encode;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class VideoEncoder {
    public MediaCodec codec = null;
    public int colorFormat;
    /**
     * Counts frames whose input buffer was obtained, including the end-of-stream buffer, and sets
     * each presentation timestamp.
     */
    public int frameIndex = 0;
    public MediaMuxer muxer;
    public final int width;
    public final int height;
    public YuvConverter converter;
    public final File outputFile;
    /**
     * Set once the empty end-of-stream buffer has been queued, so later end-of-stream calls skip
     * input and only drain output.
     */
    private boolean endOfStreamQueued = false;

    public VideoEncoder(File outputPath, int width, int height) {
        this.width = width;
        this.height = height;
        this.outputFile = outputPath;
    }

    /**
     * Queues end of stream and makes one drain attempt per codec output buffer, each waiting up to
     * 10 ms. It then stops and releases the codec and the muxer. Each step has its own try, so one
     * failure does not skip the rest, and the fields are nulled so that a second call does
     * nothing.
     */
    public final void release() {
        if (this.codec != null) {
            try {
                for (int i = 0; i < this.codec.getOutputBuffers().length; i++) {
                    encodeFrame(null, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.codec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.codec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.codec = null;
        if (this.muxer != null) {
            try {
                // If stop throws, the muxer is still released.
                this.muxer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.muxer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.muxer = null;
        }
    }

    /**
     * Null bitmaps are ignored. Any Throwable, including OutOfMemoryError from the per-frame
     * arrays, is printed and followed by a garbage-collection request; that frame is lost, but
     * later calls go on.
     */
    public final void writeFrame(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                encodeFrame(bitmap, false);
            } catch (Throwable th) {
                th.printStackTrace();
                System.gc();
            }
        }
    }

    /**
     * Requires a successful configure2, and a bitmap at least width by height, since getPixels reads
     * that full area.
     */
    public final void encodeFrame(Bitmap bitmap, boolean endOfStream) {
        // Only the first end-of-stream call takes an input buffer. With the 10 ms timeout, a
        // negative index means no buffer was free, so the frame is dropped and frameIndex is not
        // advanced.
        int inputIndex = (endOfStream && this.endOfStreamQueued) ? -1 : this.codec.dequeueInputBuffer(10000);
        if (inputIndex >= 0) {
            // Timestamps are in microseconds at 24 fps, offset by 132: frame 0 is at 132, frame 1
            // at 132 + 41666 = 41798, and frame 24 at 1000132. The long cast keeps frameIndex *
            // 1000000 from overflowing int after 2147 frames.
            long presentationTimeUs = 132 + (long) this.frameIndex * 1000000 / 24;
            if (endOfStream) {
                // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM, and the buffer carries no data.
                this.codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, 4);
                this.endOfStreamQueued = true;
            } else {
                ByteBuffer inputBuffer = this.codec.getInputBuffers()[inputIndex];
                inputBuffer.clear();
                YuvConverter yuvConverter = this.converter;
                int frameWidth = this.width;
                int frameHeight = this.height;
                // NV21 needs frameSize bytes of Y plus frameSize / 2 bytes of chroma; for example,
                // 640x480 gives 307200 + 153600 = 460800 bytes.
                int frameSize = frameWidth * frameHeight;
                int[] pixels = new int[frameSize];
                bitmap.getPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight);
                int yuvLength = frameSize * 3 / 2;
                byte[] yuv = new byte[yuvLength];
                int yIndex = 0;
                int uvIndex = frameSize;
                int pixelIndex = 0;
                // ARGB to NV21: full Y plane followed by interleaved V/U samples
                for (int row = 0; row < frameHeight; row++) {
                    for (int column = 0; column < frameWidth; column++) {
                        int argb = pixels[pixelIndex];
                        int red = (argb & 16711680) >> 16;
                        int green = (argb & 65280) >> 8;
                        int blue = argb & 255;
                        // These are integer BT.601 studio-range formulas. White (255,255,255)
                        // gives y = (56100 + 128 >> 8) + 16 = 235 and u = v = 128, and every
                        // result is clamped to 0..255 before it is stored.
                        int y = (blue * 25 + green * 129 + red * 66 + 128 >> 8) + 16;
                        int u = (blue * 112 + red * -38 - green * 74 + 128 >> 8) + 128;
                        int v = (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128;
                        yuv[yIndex++] = (byte) (y < 0 ? 0 : y > 255 ? 255 : y);
                        // pixelIndex equals row * width + column, so with an even width this keeps
                        // the even columns of even rows. That gives one V,U pair per 2x2 block and
                        // fills exactly frameSize / 2 bytes.
                        if (row % 2 == 0 && pixelIndex % 2 == 0) {
                            yuv[uvIndex++] = (byte) (v < 0 ? 0 : v > 255 ? 255 : v);
                            yuv[uvIndex++] = (byte) (u < 0 ? 0 : u > 255 ? 255 : u);
                        }
                        pixelIndex++;
                    }
                }
                byte[] buffer = yuvConverter.buffer;
                // The size is stride * sliceHeight * 3 / 2 plus yPadding. configure2 sets stride
                // and sliceHeight to the frame size and yPadding to 0, so this equals yuvLength
                // and the buffer is allocated once.
                if (buffer == null || buffer.length != yuvConverter.sliceHeight * 3 * yuvConverter.stride / 2 + yuvConverter.yPadding) {
                    yuvConverter.buffer = new byte[yuvConverter.sliceHeight * 3 * yuvConverter.stride / 2 + yuvConverter.yPadding];
                }
                // Formats other than 19 and 20 keep a single interleaved chroma plane but want U
                // before V. The rewrites below run only when stride and slice height equal the
                // frame size.
                if (!yuvConverter.planar) {
                    if (yuvConverter.sliceHeight == yuvConverter.height && yuvConverter.stride == yuvConverter.width) {
                        // swap each chroma pair in place, using the buffer's first byte as scratch
                        int ySize = yuvConverter.ySize;
                        for (int k = ySize; k < ySize / 2 + ySize; k += 2) {
                            yuvConverter.buffer[0] = yuv[k + 1];
                            yuv[k + 1] = yuv[k];
                            yuv[k] = yuvConverter.buffer[0];
                        }
                        // With padding, Y and chroma are copied into the converter buffer with a
                        // gap of yPadding bytes between them, and that buffer is sent instead.
                        if (yuvConverter.yPadding > 0) {
                            System.arraycopy(yuv, 0, yuvConverter.buffer, 0, ySize);
                            System.arraycopy(yuv, ySize, yuvConverter.buffer, yuvConverter.yPadding + ySize, ySize / 2);
                            yuv = yuvConverter.buffer;
                        }
                    }
                } else if (yuvConverter.sliceHeight == yuvConverter.height && yuvConverter.stride == yuvConverter.width) {
                    // split the interleaved chroma into separate planes
                    int ySize = yuvConverter.ySize;
                    int quarter = ySize / 4;
                    // U, the second byte of each pair, fills buffer[0..quarter) and V fills
                    // buffer[quarter..2*quarter), giving a U plane followed by a V plane. For
                    // example, 4x2 pixels give ySize 8 and quarter 2.
                    for (int k = 0; k < quarter; k++) {
                        int offset = k * 2 + ySize;
                        yuvConverter.buffer[k] = yuv[offset + 1];
                        yuvConverter.buffer[quarter + k] = yuv[offset];
                    }
                    if (yuvConverter.yPadding == 0) {
                        // Without padding, the two planes overwrite the interleaved chroma after
                        // Y.
                        System.arraycopy(yuvConverter.buffer, 0, yuv, ySize, ySize / 2);
                    } else {
                        System.arraycopy(yuv, 0, yuvConverter.buffer, 0, ySize);
                        System.arraycopy(yuvConverter.buffer, 0, yuvConverter.buffer, yuvConverter.yPadding + ySize, ySize / 2);
                        yuv = yuvConverter.buffer;
                    }
                }
                // Copies no more bytes than the input buffer can hold.
                inputBuffer.put(yuv, 0, inputBuffer.capacity() < yuvLength ? inputBuffer.capacity() : yuvLength);
                this.codec.queueInputBuffer(inputIndex, 0, (this.width * this.height) * 3 / 2, presentationTimeUs, 0);
            }
            this.frameIndex++;
        }
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        int outputIndex = this.codec.dequeueOutputBuffer(bufferInfo, 10000);
        // -1 is INFO_TRY_AGAIN_LATER and -3 is INFO_OUTPUT_BUFFERS_CHANGED, so nothing is written
        // on this call. Only one output buffer is handled per call, so output can lag behind
        // input.
        switch (outputIndex) {
            case -3:
            case -1:
                return;
            // -2 is INFO_OUTPUT_FORMAT_CHANGED, reported before the first encoded data. The muxer
            // gets its only track, index 0, and starts, and writeSampleData below relies on both.
            case -2:
                MediaFormat outputFormat = this.codec.getOutputFormat();
                this.muxer.addTrack(outputFormat);
                this.muxer.start();
                return;
            default:
                if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = this.codec.getOutputBuffers()[outputIndex];
                    // Position and limit restrict the buffer to the encoded bytes the codec
                    // reported in bufferInfo.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    try {
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        this.muxer.writeSampleData(0, outputBuffer, bufferInfo);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    this.codec.releaseOutputBuffer(outputIndex, false);
                }
        }
    }

    /**
     * Takes the first encoder that reports video/avc, ignoring case; the labeled break leaves both
     * loops at once. If there is no such encoder, it returns before the muxer is created, leaving
     * codec and muxer null. Other exceptions during setup are printed, and the muxer is still
     * created.
     */
    public final void configure2() {
        int frameHeight = this.height;
        int frameWidth = this.width;
        try {
            int codecCount = MediaCodecList.getCodecCount();
            MediaCodecInfo mediaCodecInfo = null;
            search:
            for (int i = 0; i < codecCount; i++) {
                MediaCodecInfo candidate = MediaCodecList.getCodecInfoAt(i);
                if (candidate.isEncoder()) {
                    String[] supportedTypes = candidate.getSupportedTypes();
                    for (int j = 0; j < supportedTypes.length; j++) {
                        if (supportedTypes[j].equalsIgnoreCase("video/avc")) {
                            mediaCodecInfo = candidate;
                            break search;
                        }
                    }
                }
            }
            if (mediaCodecInfo == null) {
                return;
            }
            mediaCodecInfo.getName();
            this.colorFormat = 0;
            MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType("video/avc");
            // Keeps the first entry in the encoder's list that is one of the five handled formats;
            // if none is, colorFormat stays 0.
            for (int j = 0; j < capabilities.colorFormats.length; j++) {
                int candidateFormat = capabilities.colorFormats[j];
                switch (candidateFormat) {
                    case 19:
                    case 20:
                    case 21:
                    case 39:
                    case 2130706688:
                        break;
                    default:
                        continue;
                }
                this.colorFormat = candidateFormat;
                break;
            }
            MediaFormat createVideoFormat = MediaFormat.createVideoFormat("video/avc", frameWidth, frameHeight);
            createVideoFormat.setInteger("color-format", this.colorFormat);
            // 125000 bits per second; the 24 frames per second matches the timestamp step in
            // encodeFrame, and a key frame comes every 10 seconds.
            createVideoFormat.setInteger("bitrate", 125000);
            createVideoFormat.setInteger("frame-rate", 24);
            createVideoFormat.setInteger("i-frame-interval", 10);
            createVideoFormat.toString();
            this.codec = MediaCodec.createByCodecName(mediaCodecInfo.getName());
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE.
            this.codec.configure(createVideoFormat, null, null, 1);
            // The converter describes a tight layout: stride equals width, slice height equals
            // height, and there is no padding.
            this.converter = new YuvConverter();
            this.converter.height = frameHeight;
            this.converter.width = frameWidth;
            this.converter.ySize = frameWidth * frameHeight;
            this.converter.sliceHeight = frameHeight;
            this.converter.stride = frameWidth;
            this.converter.yPadding = 0;
            // 19 and 20 choose the planar path in encodeFrame; the other three choose the
            // semi-planar path.
            switch (this.colorFormat) {
                case 19:
                case 20:
                    this.converter.planar = true;
                    break;
                case 21:
                case 39:
                case 2130706688:
                    this.converter.planar = false;
                    break;
                default:
                    break;
            }
            this.codec.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Output format 0 is MPEG_4. A failure to open the file is rethrown unchecked.
            this.muxer = new MediaMuxer(this.outputFile.getAbsolutePath(), 0);
        } catch (IOException e) {
            throw new RuntimeException("MediaMuxer creation failed", e);
        }
    }
}
