/*
 * Pairs an optional user with a login status that defaults to true.
 */
package auth

import com.fenlazo.firebase.bean.FirebaseUserInfo

data class LoginEvent(val user: FirebaseUserInfo?, val loginStatus: Boolean = true)
