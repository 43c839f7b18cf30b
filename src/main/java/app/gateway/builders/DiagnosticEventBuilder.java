/*
 * Builds a DiagnosticEvent protobuf lite message with scalar setters for ad type, event type,
 * custom event type, placement, impression opportunity id, header-bidding flag, time value and
 * timestamps. It also holds two tag maps, int tags and string tags. Every write goes through
 * copyOnWrite first, so a message already produced by build is not altered. The two getters return
 * read-only views of the tag maps.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gateway.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventBuilder extends GeneratedMessageLite.Builder implements DiagnosticEventOrBuilder {
    public DiagnosticEventBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEvent.DEFAULT_INSTANCE);
    }

    /**
     * Wraps the current instance's int tag map in an unmodifiable view. Changing the view throws,
     * so edits must go through putAllIntTags.
     */
    public final Map getIntTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * Merges every entry of the given map into the int tags, replacing the value of any key that
     * is already present.
     */
    public final void putAllIntTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    public final void putAllStringTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    public final void putStringTag(String str, String str2) {
        // A null value fails here with NullPointerException before copyOnWrite runs, so the
        // builder is left untouched; the key is not checked at this point.
        str2.getClass();
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().put(str, str2);
    }

    /**
     * The ad type is given as an EventKind constant, while setEventType2 below takes a ReasonCode
     * constant.
     */
    public final void setAdType2(EventKind eventKind) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setAdType(eventKind);
    }

    public final void setCustomEventType2(String str) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(str);
    }

    public final void setEventType2(ReasonCode reasonCode) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(reasonCode);
    }

    public final void setImpressionOpportunityId2(ByteString byteString) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setIsHeaderBidding2(boolean z) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setIsHeaderBidding(z);
    }

    public final void setPlacementId2(String str) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setPlacementId(str);
    }

    public final void setTimeValue2(double d) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(d);
    }

    public final void setTimestamps2(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(value);
    }
}
