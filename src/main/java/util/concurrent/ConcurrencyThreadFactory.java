/*
 * Thread factory that names each new thread ConcurrencyUtil# plus a counter starting at 1, giving
 * ConcurrencyUtil#1, ConcurrencyUtil#2 and so on.
 */
package util.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrencyThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement keeps numbers unique when threads are created concurrently.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ConcurrencyUtil#" + this.threadCounter.getAndIncrement());
    }
}
