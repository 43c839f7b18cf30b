// Stand-in for an unidentified SDK's blocking task (o5.BlockingTask), run by the project's BackgroundTask (the SDK is not served), under the name the project calls: only
// the members the project's files call: the result slot and the latch its waiter is released by.
package o5;

import java.util.concurrent.CountDownLatch;

public class BlockingTask {
    public Object result;
    public CountDownLatch latch = new CountDownLatch(1);
}
