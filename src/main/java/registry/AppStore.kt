package registry

/**
 * The lock object the ad managers' companions synchronize their shared state on.
 */
class AppStore
