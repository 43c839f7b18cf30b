/*
 * Builds a DiagnosticEventRequest whose batch list is handled in bulk: append many entries, clear
 * them all, or read them back. Writes go through copyOnWrite first, which keeps already built
 * messages unchanged.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class DiagnosticEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticEventRequestBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of iterable, in iteration order, after the entries already in the
     * batch.
     */
    public final void addAllBatch2(Iterable iterable) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(iterable);
    }

    public final void clearBatch2() {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).clearBatch();
    }

    /**
     * Returns a read-only view of the batch, so changes must go through the two methods above.
     */
    public final List getBatchList2() {
        return Collections.unmodifiableList(((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }
}
