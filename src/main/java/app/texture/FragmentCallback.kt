package app.texture

/** The editor fragment the normal canvas reports to (EditNormalFragment). */
interface FragmentCallback
