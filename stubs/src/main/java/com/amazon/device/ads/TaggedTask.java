// Stand-in for an R8 lambda holder parked in Amazon APS's package (com.amazon.device.ads.TaggedTask;
// the SDK is not served) that runs Facebook app-event jobs by tag: the SDK jobs are not rebuilt,
// so running it does nothing.
package com.amazon.device.ads;

public class TaggedTask implements Runnable {
    public final int tag;

    public TaggedTask(int tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
    }
}
