/*
 * Tracks five int counters in a SessionCountersOuterClass$SessionCounters: load requests, banner
 * load requests, banner impressions and the two Adm request counts. Each counter has a getter that
 * reads the current instance without copying and a setter that calls copyOnWrite before writing.
 * There is no increment method, so raising a counter takes one read and one set.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

public final class SessionCountersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Getters skip copyOnWrite because reading cannot change a built message.
     */
    public final int getBannerImpressions2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerImpressions();
    }

    public final int getBannerLoadRequests2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerLoadRequests();
    }

    public final int getBannerRequestsAdm2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerRequestsAdm();
    }

    public final int getLoadRequests2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    public final void setBannerImpressions2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerImpressions(i);
    }

    public final void setBannerLoadRequests2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerLoadRequests(i);
    }

    public final void setBannerRequestsAdm2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerRequestsAdm(i);
    }

    /**
     * Raising the count takes two calls: setLoadRequests2(getLoadRequests2() + 1) with a current
     * value of 3 stores 4; the value is an int with no bounds check in this class.
     */
    public final void setLoadRequests2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(i);
    }

    public final void setLoadRequestsAdm2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(i);
    }

    public SessionCountersBuilder() {
        super(SessionCountersOuterClass$SessionCounters.DEFAULT_INSTANCE);
    }
}
