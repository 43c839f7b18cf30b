/*
 * Sets the two parts of a TimestampsOuterClass$Timestamps, a long session timestamp and a protobuf
 * Timestamp message, each after copyOnWrite; CampaignBuilder takes the built message for its load
 * and show times.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import gateway.v1.TimestampsOuterClass$Timestamps;

public final class TimestampsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setSessionTimestamp2(long value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setSessionTimestamp(value);
    }

    public final void setTimestamp3(Timestamp value) {
        copyOnWrite();
        ((TimestampsOuterClass$Timestamps) this.instance).setTimestamp(value);
    }

    public TimestampsBuilder() {
        super(TimestampsOuterClass$Timestamps.DEFAULT_INSTANCE);
    }
}
