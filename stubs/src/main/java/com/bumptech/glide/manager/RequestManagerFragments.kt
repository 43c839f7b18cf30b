// Stand-in for the member Glide's request manager fragments had before Glide 4.16 (the served
// version, which keeps no fragment tree), as the R8 class merge app/delegate/MultiRoleDelegate.kt
// calls it: with no tree, a fragment has no descendants.
@file:JvmName("RequestManagerFragments")

package com.bumptech.glide.manager

fun RequestManagerFragment.getDescendantRequestManagerFragments(): Set<RequestManagerFragment> = emptySet()

fun SupportRequestManagerFragment.getDescendantRequestManagerFragments(): Set<SupportRequestManagerFragment> = emptySet()
