// Stand-in for BidMachine's io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView (the SDK is not served), under the name the project calls:
// only the members the project's files call. The SDK's internals are not rebuilt, so its methods
// do nothing and return empty values.
package io.bidmachine.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
    public static void a(io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView p0) {
    }
}
