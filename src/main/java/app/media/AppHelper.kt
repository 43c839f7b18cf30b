package app.media

/** Held by AppUtils as `helper`; no caller uses a member of it yet. */
class AppHelper
