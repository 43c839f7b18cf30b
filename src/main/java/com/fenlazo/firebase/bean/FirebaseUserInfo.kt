package com.fenlazo.firebase.bean

import android.net.Uri

/**
 * Carries a user's profile twice: the plain fields hold one set of profile items, and the
 * provider-prefixed fields repeat the same items. Only uid, providerId and providerUid are
 * non-nullable Strings.
 */
data class FirebaseUserInfo(
    var userName: String? = "",
    var email: String? = "",
    var photoUrl: Uri? = null,//Avatar link
    var uid: String = "",
    var providerId: String = "",
    var phoneNumber: String? = "",
    var emailVerified: Boolean = false,
    var providerUserName: String? = "",
    var providerEmail: String? = "",
    var providerPhotoUrl: Uri? = null,//Avatar link
    var providerUid: String = "",
    var providerPhoneNumber: String? = "",
    var providerEmailVerified: Boolean = false
)
