/*
 * Immutable wrapper holding one nullable result of any type.
 */
package app.startup.model

internal data class ResultModel(val result: Any?)
