/*
 * Shows the badge list screen. The layout is inflated, the back button gets
 * DispatchingClickListener kind 1, and BadgesStore's badges feed a vertical list.
 */
package com.bradalix.pixel.business.badges

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.badges.BadgesStore
import com.applovin.mediation.nativeAds.DispatchingClickListener
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ui.BaseActivity

/**
 * Every badge with its level; a tap opens the badge's detail dialog (BadgesListAdapter).
 */
class BadgesListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badges_list)
        findViewById<View>(R.id.back_button).setOnClickListener(DispatchingClickListener(this, 1))
        val adapter = BadgesListAdapter()
        // The items are set before the adapter is attached, so the first layout already has its
        // rows.
        adapter.items = BadgesStore.badges
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }
}
