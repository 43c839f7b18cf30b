// Stand-in for Google Mobile Ads / AdMob (com.google.android.gms:play-services-ads): no network,
// no real ads; a banner reports loaded, impression and its (zero) paid value on the main looper.
package com.google.ads.mediation.admob;

/** The key under which AdMob's own network extras (e.g. the collapsible banner) are passed. */
public final class AdMobAdapter {
}
