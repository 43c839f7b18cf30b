// Stand-in for android-startup's StartupConfig (the library is not served), under the name the
// project's copy of its cache manager (app/factory/ResourceRegistry.java) gives it: held as a
// field type only.
package app.startup.model

class StartupModel
