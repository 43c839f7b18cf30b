package account

/**
 * The signed-in user's shared holder: one instance, made under [lock] when a sign-in completes.
 */
class UserSingleton {
    companion object {
        val lock = Any()
        var instance: UserSingleton? = null
    }
}
