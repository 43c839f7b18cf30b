package app.startup.model

// data class,支持解构申明
internal data class StartupSortStore(val result: List<Any>,
                                     val startupMap: Map<Class<out Any>, Any?>,
                                     val startupChildrenMap: Map<Class<out Any>, MutableList<Class<out Any>>>)
