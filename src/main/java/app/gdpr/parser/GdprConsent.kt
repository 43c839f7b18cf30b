/*
 * Decodes a consent string into a TC model and derives consentGiven from it. Callers may set
 * gdprApplies first and then call parse. Parse clears the derived fields, fills them from the
 * model, and recomputes consentGiven even when decoding fails.
 */
package app.gdpr.parser

import app.dispatch.parseConsentString
import logging.Logger2
import com.iabtcf.v2.RestrictionType as RestrictionKind
import com.iabtcf.v2.PublisherRestriction as VendorRestriction
import com.iabtcf.decoder.TCString as TcModel

 class GdprConsent
{
    var tcModel: TcModel? = null // Объект модели TC
    var gdprApplies : Boolean? = null
        set(value) {
            field = value
        }
    var consentGiven: Boolean = false
    var version: Int? = null
    var purpose1Consent: Boolean? = null // Согласие цели 1
    var policyVersion: Int? = null // Версия политики TCF
    var specialFeatureOptIn: Boolean? = null
    var publisherRestrictions: List<VendorRestriction> ?= null
    var parsed = false


    fun parse(tcStringForConsent: String?) {
        tcModel = null
        purpose1Consent = null // Согласие цели 1
        policyVersion = null
        specialFeatureOptIn = null
        publisherRestrictions = null

        // Set before decoding, so a string that fails to decode still counts as parsed.
        parsed = tcStringForConsent != null

        try {
            if (tcStringForConsent != null) {
                tcModel = parseConsentString(tcStringForConsent)
                version = tcModel?.version
                purpose1Consent = tcModel?.getPurposesConsent()?.contains(1)
                policyVersion = tcModel?.getTcfPolicyVersion()
                // Despite its name, specialFeatureOptIn holds vendor consent bit 793.
                specialFeatureOptIn = tcModel?.getVendorConsent()?.contains(793)
                publisherRestrictions = tcModel?.getPublisherRestrictions()
            }
        } catch (ex: Throwable) {
            Logger2.log(
                com.amazon.aps.shared.analytics.b_2.FATAL,
                com.amazon.aps.shared.analytics.c_2.LOG,
                "Error parsing the GDPR String",
                null
            )
        }

        // Определяем, дано ли согласие, в зависимости от параметров модели
        val result = (gdprApplies == true || gdprApplies == null || parsed) && tcModel != null && version == 2 &&
            purpose1Consent == true && (policyVersion == null || (policyVersion ?: 0) >= 51) &&
            (publisherRestrictions?.any { restriction ->
                restriction.purposeId == 1 &&
                    restriction.vendorIds?.contains(793) == true &&
                    restriction.restrictionType != RestrictionKind.NOT_ALLOWED &&
                    restriction.restrictionType != RestrictionKind.REQUIRE_LEGITIMATE_INTEREST
            } == true || specialFeatureOptIn == true)

        // Every term must hold. Any non-null input meets the GDPR clause. The model must be
        // version 2 with purpose 1 consented and policyVersion absent or at least 51. It also
        // needs either a purpose-1 restriction naming vendor 793 that is neither NOT_ALLOWED nor
        // REQUIRE_LEGITIMATE_INTEREST, or vendor bit 793. Example: version 2, purpose 1 set,
        // policy 60, no restrictions and bit 793 set gives true.
        consentGiven = result
    }

}
