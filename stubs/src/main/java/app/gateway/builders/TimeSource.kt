// Stand-in for the R8-merged class that the project's copy of kotlin.UInt (unsigned/UInt.kt)
// names as app.gateway.builders.TimeSource for its companion constant (the original is not
// served under this name): only the constructor the file calls, keeping the two values it is given.
package app.gateway.builders

class TimeSource(@JvmField val first: Int, @JvmField val second: Int)
