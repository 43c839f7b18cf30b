// Stand-in for the Unity Ads SDK's generated protobuf-lite message gateway.v1.SessionCountersOuterClass.SessionCounters (the SDK
// is not served), named as its callers in app/gateway/builders name it. It holds the fields those
// callers set and read as plain Java fields; it declares no wire fields to protobuf-lite (an empty
// message schema), so builders can create, fill and build it, but it serializes to no bytes and a
// builder's copy made after build() starts empty.
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionCountersOuterClass$SessionCounters extends GeneratedMessageLite {
    public static final SessionCountersOuterClass$SessionCounters DEFAULT_INSTANCE = new SessionCountersOuterClass$SessionCounters();

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionCountersOuterClass$SessionCounters.class, DEFAULT_INSTANCE);
    }

    private int bannerImpressions_;
    private int bannerLoadRequests_;
    private int bannerRequestsAdm_;
    private int loadRequests_;
    private int loadRequestsAdm_;

    public int getBannerImpressions() {
        return this.bannerImpressions_;
    }

    public int getBannerLoadRequests() {
        return this.bannerLoadRequests_;
    }

    public int getBannerRequestsAdm() {
        return this.bannerRequestsAdm_;
    }

    public int getLoadRequests() {
        return this.loadRequests_;
    }

    public int getLoadRequestsAdm() {
        return this.loadRequestsAdm_;
    }

    public void setBannerImpressions(int value) {
        this.bannerImpressions_ = value;
    }

    public void setBannerLoadRequests(int value) {
        this.bannerLoadRequests_ = value;
    }

    public void setBannerRequestsAdm(int value) {
        this.bannerRequestsAdm_ = value;
    }

    public void setLoadRequests(int value) {
        this.loadRequests_ = value;
    }

    public void setLoadRequestsAdm(int value) {
        this.loadRequestsAdm_ = value;
    }

    public static SessionCountersOuterClass$SessionCounters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionCountersOuterClass$SessionCounters();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException(method.name());
        }
    }
}
