package adsdk

/**
 * Posted sticky on EventBus once the ad SDK has initialized, so a screen that registers later
 * still preloads its ads.
 */
class AdSdkInitEvent
