/*
 * SecondActivity hosts a single fragment, chosen by the string extra "fragment_tag" on the
 * launching intent. Each companion launcher builds that intent with the tag, an optional
 * toolbar-hiding flag or title, and payload extras, then starts the activity. onCreate picks one
 * of two layouts, and initFragment reads the tag into activatedTag. getFragment then builds the
 * matching fragment with its arguments, and initFragment commits it into R.id.fl_container under
 * the same tag. activatedTag is also read by finish to choose the exit animation, and key events
 * and up-button presses are passed on to BaseFragment instances before the activity handles them.
 */
package com.bradalix.pixel.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.media.SafeToast
import androidx.fragment.app.Fragment
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.bq.BoutiquePicturesFragment
import com.bradalix.pixel.business.bq.BoutiquePicturesListFragment
import com.bradalix.pixel.business.create.imp.ImportFragment
import com.bradalix.pixel.business.debug.grid.GridListFragment
import com.bradalix.pixel.business.debug.region.Region3DDetailsFragment
import com.bradalix.pixel.business.debug.region.Region3DListFragment
import com.bradalix.pixel.business.debug.region.RegionDetailsFragment
import com.bradalix.pixel.business.debug.region.RegionListFragment
import com.bradalix.pixel.business.discover.active.ActiveDetailsFragment
import com.bradalix.pixel.business.discover.collection.CollectionFragment
import com.bradalix.pixel.business.discover.cooperate.CooperateDetailsFragment
import com.bradalix.pixel.business.discover.daily.DailyFragment
import com.bradalix.pixel.business.discover.jigsaw.JigsawFragment
import com.bradalix.pixel.business.discover.list.CollectionAndJigsawListFragment
import com.bradalix.pixel.business.discover.list.EventListFragment
import com.bradalix.pixel.business.family.details.FamilyDetailsFragment
import com.bradalix.pixel.business.lottery.LotteryFragment
import com.bradalix.pixel.business.quests.QVSFragment
import com.bradalix.pixel.common.model.active.ActiveItem
import com.bradalix.pixel.common.model.discover.DiscoverCollection
import com.bradalix.pixel.common.model.pixel.PixelImage
import app.activity.ActivityStack
import app.media.JsonHelper

/**
 * Each instance shows one fragment for its whole life and registers itself with ActivityStack
 * during onCreate.
 */
class SecondActivity : BaseActivity() {

    // Builds the fragment registered under the given tag, or null when the tag is unknown.
    private fun getFragment(intent: Intent?, string: String?): Fragment? {
        // Matching is an exact, case-sensitive string comparison, so callers must pass the
        // constants themselves. A null tag or any string that is not one of the 18 FRAGMENT_
        // constants falls through to the final return null.
        when (string) {
            FRAGMENT_IMPORT -> {
                // The launching intent's whole extras bundle becomes the fragment's arguments, so
                // the fragment also sees "fragment_tag" and the toolbar flag next to "filePath"
                // and "isFromGallery". Both !! operators throw if the intent or its extras are
                // null.
                val bundle = intent!!.extras!!
                return com.bradalix.pixel.business.create.imp.ImportFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_QVS -> {
                // In the extras, PARAMS_EXTRA holds the Int tab written by toQVSActivity, not a
                // string.
                val bundle = intent!!.extras!!
                return QVSFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_LOTTERY -> {
                // No arguments are set, so the fragment's arguments stay null.
                return LotteryFragment()
            }
            FRAGMENT_JIGSAW -> {
                // PARAMS_EXTRA here is the Gson JSON of a DiscoverCollection, written by
                // toJigsawActivity.
                val bundle = intent!!.extras!!
                return com.bradalix.pixel.business.discover.jigsaw.JigsawFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_COLLECTION -> {
                val bundle = intent!!.extras!!
                return com.bradalix.pixel.business.discover.collection.CollectionFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_EVENT_LIST -> {
                val bundle = intent!!.extras!!
                // The payload keys are "rowId" and "name", written by toEventListActivity.
                return com.bradalix.pixel.business.discover.list.EventListFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_FAMILY_DETAILS -> {
                // The fragment gets an empty Bundle, so nothing from the launching intent reaches
                // it.
                val bundle = Bundle()
                return FamilyDetailsFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_COLLECTION_AND_JIGSAW_LIST -> {
                // The payload keys are "isCollection", "rowId" and "name", written by
                // toCollectionAndJigsawListActivity.
                val bundle = intent!!.extras!!
                return com.bradalix.pixel.business.discover.list.CollectionAndJigsawListFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_COOPERATE -> {
                // Unlike the empty-Bundle cases, this leaves arguments null.
                return com.bradalix.pixel.business.discover.cooperate.CooperateDetailsFragment()
            }
            FRAGMENT_LIBRARY_COLLECT_DETAILS -> {
                // The extras carry PARAMS_EXTRA as the Gson JSON of an ActiveItem and
                // PARAMS_EXTRA2 as the isLottery Boolean.
                val bundle = intent!!.extras!!
                return com.bradalix.pixel.business.discover.active.ActiveDetailsFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_BOUTIQUE_PICTURES -> {
                val bundle = Bundle()
                return BoutiquePicturesFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_BOUTIQUE_PICTURES_LIST -> {
                val bundle = Bundle()
                return BoutiquePicturesListFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_DAILY -> {
                val bundle = Bundle()
                return DailyFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_REGION -> {
                val bundle = Bundle()
                return com.bradalix.pixel.business.debug.region.RegionListFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_3D_REGION -> {
                val bundle = Bundle()
                return Region3DListFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_REGION_DETAILS -> {
                // Only the PARAMS_EXTRA string is copied into a fresh bundle, and the other extras
                // are dropped. getStringExtra returns null when the key is absent, and the !! then
                // throws.
                val value: String = intent!!.getStringExtra(PARAMS_EXTRA)!!
                val bundle = Bundle().apply {
                    putString(PARAMS_EXTRA, value)
                }
                return RegionDetailsFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_3D_REGION_DETAILS -> {
                // This works the same as the region-details branch: the PixelImage JSON from
                // to3DRegionDetailsActivity is the only argument.
                val value: String = intent!!.getStringExtra(PARAMS_EXTRA)!!
                val bundle = Bundle().apply {
                    putString(PARAMS_EXTRA, value)
                }
                return Region3DDetailsFragment().apply {
                    arguments = bundle
                }
            }
            FRAGMENT_GRID -> {
                val bundle = Bundle()
                return GridListFragment().apply {
                    arguments = bundle
                }
            }
        }
        // This is reached only for a tag that no branch matched, and initFragment turns that
        // result into a toast.
        return null
    }

    /**
     * The body does not read savedInstanceState; restoring state depends on the fragment manager
     * and the tag lookup below.
     */
    private fun initFragment(savedInstanceState: Bundle?, intent: Intent?) {
        if (intent != null) {
            // This overwrites the initial "" value. If the intent has no "fragment_tag",
            // activatedTag becomes null and the check below takes the toast path.
            activatedTag = intent.getStringExtra("fragment_tag")
        }
        // A missing tag or intent leaves fl_container empty and only calls SafeToast.showToast with
        // R.string.toast_tip.
        if (activatedTag == null || intent == null) {
            SafeToast.showToast(App.instance, App.instance, R.string.toast_tip, 0)
            return
        }
        // After the activity is recreated, the fragment manager restores the earlier fragment
        // under the same tag. Skipping creation here stops a second copy from replacing it and
        // losing its state.
        if (supportFragmentManager.findFragmentByTag(activatedTag) == null) {
            val fragment = getFragment(intent, activatedTag)
            if (fragment != null) {
                // Using activatedTag as the transaction tag is what lets the findFragmentByTag
                // check above find the fragment later. commit() schedules the transaction rather
                // than running it at once.
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment, activatedTag)
                    .commit()
            } else {
                // The tag was present but unknown, so the container stays empty.
                SafeToast.showToast(App.instance, App.instance, R.string.toast_tip, 0)
            }
        }
    }

    /**
     * The fade is applied only for the six tags whose launchers also fade in on opening, so entry
     * and exit animations match.
     */
    override fun finish() {
        super.finish()
        // activatedTag can be null here when no tag was supplied. The == comparison then is simply
        // false, so the default transition is used.
        if (FRAGMENT_BOUTIQUE_PICTURES == activatedTag
            || FRAGMENT_BOUTIQUE_PICTURES_LIST == activatedTag
            || FRAGMENT_QVS == activatedTag
            || FRAGMENT_LOTTERY == activatedTag
            || FRAGMENT_FAMILY_DETAILS == activatedTag
            || FRAGMENT_COOPERATE == activatedTag
        ) {
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
    }

    /**
     * This is set only when the toolbar layout is used; with PARAMS_HIDE_TOOLBAR it stays null.
     */
    private var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().register(this)
        // getBooleanExtra defaults to false, so the toolbar layout is used unless a launcher sets
        // the flag. Only the grid, region and 3D-region launchers omit it and supply PARAMS_TITLE
        // instead.
        if (intent != null && intent.getBooleanExtra(PARAMS_HIDE_TOOLBAR, false)) {
            setContentView(R.layout.activity_main2)
        } else {
            setContentView(R.layout.activity_second)
            mToolbar = findViewById(R.id.action_bar)
            // The title is null when the launcher gave no PARAMS_TITLE.
            mToolbar!!.title = intent.getStringExtra(PARAMS_TITLE)
            setSupportActionBar(mToolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.top_bar_back_white)

            // White status bar with dark icons
            val window = window
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so on older devices the status bar
            // keeps its default look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                val bit = decorView.systemUiVisibility
                window.statusBarColor = App.instance!!.resources.getColor(android.R.color.white)
                // OR-ing the flag into the existing value keeps any system UI flags already set.
                decorView.systemUiVisibility = bit or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // This runs after setContentView so that R.id.fl_container is in the view hierarchy when
        // the transaction commits.
        initFragment(savedInstanceState, intent)
    }

    /**
     * The value starts as "" rather than null. initFragment replaces it before the first frame,
     * and finish reads it on exit.
     */
    private var activatedTag: String? = ""
    /**
     * Callers may use this only when the toolbar layout was chosen; otherwise mToolbar is null and
     * the !! throws.
     */
    fun setTitle(title: String?) {
        mToolbar!!.title = title
    }

    /**
     * Every BaseFragment receives the event, and consumed is overwritten on each pass. The result
     * is therefore the return value of the last BaseFragment in the list; when that is false, the
     * activity's default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var consumed = false
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                consumed = fragment.onKeyDown(keyCode, event)
            }
        }
        return consumed || super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is offered to fragments, and every other menu item goes straight to
        // the superclass.
        if (item.itemId == android.R.id.home) {
            var consumed = false
            // Unlike onKeyDown, this loop stops at the first BaseFragment that reports the item
            // handled.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is BaseFragment) {
                    consumed = fragment.onOptionsItemSelected(item)
                    if (consumed) {
                        break
                    }
                }
            }
            if (consumed) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * PARAMS_* values are intent extra keys, while FRAGMENT_* values are the tags read from
     * "fragment_tag". The type stored under PARAMS_EXTRA depends on the tag: a JSON string for
     * most, an Int for QVS.
     */
    companion object {

        const val PARAMS_EXTRA2 = "params_extra2"
        const val PARAMS_TITLE = "params_title"
        const val PARAMS_HIDE_TOOLBAR = "params_hide_toolbar"
        const val PARAMS_EXTRA = "params_extra"
        const val FRAGMENT_QVS = "fragment_qvs"
        const val FRAGMENT_LOTTERY = "fragment_lottery"
        const val FRAGMENT_IMPORT = "fragment_import"
        const val FRAGMENT_JIGSAW = "fragment_jigsaw"
        const val FRAGMENT_FAMILY_DETAILS = "fragment_family_details"
        const val FRAGMENT_COLLECTION = "fragment_collection"
        const val FRAGMENT_COLLECTION_AND_JIGSAW_LIST =
            "fragment_collection_and_jigsaw_list"
        const val FRAGMENT_COOPERATE = "fragment_cooperate"
        const val FRAGMENT_REGION = "fragment_region"
        const val FRAGMENT_REGION_DETAILS = "fragment_region_details"
        const val FRAGMENT_3D_REGION = "fragment_3d_region"
        /**
         * Unlike most tags, this value is upper case, which matters because getFragment compares
         * strings exactly.
         */
        const val FRAGMENT_3D_REGION_DETAILS = "FRAGMENT_3D_REGION_DETAILS"
        const val FRAGMENT_EVENT_LIST = "fragment_event_list"
        const val FRAGMENT_LIBRARY_COLLECT_DETAILS =
            "FRAGMENT_LIBRARY_COLLECT_DETAILS"
        const val FRAGMENT_BOUTIQUE_PICTURES = "fragment_boutique_pictures"
        const val FRAGMENT_BOUTIQUE_PICTURES_LIST = "fragment_boutique_pictures_list"
        const val FRAGMENT_DAILY = "fragment_daily"
        const val FRAGMENT_GRID = "fragment_grid"
        /**
         * The toolbar is shown with a fixed title. The parameter is a plain Context, so no
         * transition override is possible.
         */
        fun toGridActivity(context: Context) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_GRID)
            intent.putExtra(PARAMS_TITLE, "Grid图制作")
            context.startActivity(intent)
        }

        /**
         * The toolbar is hidden, and DailyFragment ignores the intent's extras because it gets an
         * empty Bundle.
         */
        fun toDailyActivity(context: Context) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_DAILY)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            context.startActivity(intent)
        }

        /**
         * The parameter must be an Activity because overridePendingTransition is an Activity
         * method. This fade pairs with the one in finish for this tag.
         */
        fun toBoutiquePicturesActivity(context: Activity) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_BOUTIQUE_PICTURES)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            context.startActivity(intent)
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        /**
         * This is the same pattern as toBoutiquePicturesActivity but with the list tag, and it
         * also gets the matching fade in finish.
         */
        fun toBoutiquePicturesListActivity(context: Activity) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_BOUTIQUE_PICTURES_LIST)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            context.startActivity(intent)
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        /**
         * isLottery defaults to false and travels as PARAMS_EXTRA2, which only this launcher
         * writes.
         */
        fun toLibraryCollectDetailsActivity(
            context: Activity,
            active: ActiveItem,
            isLottery: Boolean = false
        ) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_LIBRARY_COLLECT_DETAILS)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            // The ActiveItem is serialised to a JSON string with Gson, so the fragment must decode
            // it from its arguments.
            intent.putExtra(PARAMS_EXTRA, JsonHelper.gson.toJson(active))
            intent.putExtra(PARAMS_EXTRA2, isLottery)
            context.startActivity(intent)
        }

        /**
         * "rowId" and "name" are literal keys with no constants; the fragment must read them under
         * exactly these names.
         */
        fun toEventListActivity(context: Activity, rowId: String, name: String) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_EVENT_LIST)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra("rowId", rowId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        /**
         * This writes the same literal keys as toEventListActivity plus "isCollection", and all of
         * them reach the fragment through the copied extras.
         */
        fun toCollectionAndJigsawListActivity(
            context: Activity,
            isCollection: Boolean, rowId: String, name: String
        ) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_COLLECTION_AND_JIGSAW_LIST)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra("isCollection", isCollection)
            intent.putExtra("rowId", rowId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        /**
         * Callers may pass any Context. Starting an activity from a non-Activity Context without
         * FLAG_ACTIVITY_NEW_TASK is rejected by Android, and this method does not add that flag.
         */
        fun toCollectionActivity(context: Context, collection: DiscoverCollection) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_COLLECTION)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra(PARAMS_EXTRA, JsonHelper.gson.toJson(collection))
            context.startActivity(intent)
        }

        /**
         * The fragment receives no arguments, so only the tag and the fade transition matter here.
         */
        fun toCooperateActivity(context: Activity) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_COOPERATE)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            context.startActivity(intent)
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        /**
         * This matches toCollectionActivity except for the tag, so both fragments receive a
         * DiscoverCollection as JSON under PARAMS_EXTRA.
         */
        fun toJigsawActivity(context: Context, collection: DiscoverCollection) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_JIGSAW)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra(PARAMS_EXTRA, JsonHelper.gson.toJson(collection))
            context.startActivity(intent)
        }

        /**
         * Apart from the tag, only the toolbar flag is written, because getFragment hands
         * FamilyDetailsFragment an empty Bundle.
         */
        fun toFamilyDetailsActivity(context: Activity) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_FAMILY_DETAILS)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            context.startActivity(intent)
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        /**
         * "filePath" and "isFromGallery" reach ImportFragment through the copied extras bundle.
         */
        fun toImportActivityForLocal(context: Context, filePath: String, fromGallery: Boolean) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_IMPORT)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra("filePath", filePath)
            intent.putExtra("isFromGallery", fromGallery)
            context.startActivity(intent)
        }

        /**
         * tab is stored as an Int under PARAMS_EXTRA, so code reading it with getString would get
         * null.
         */
        fun toQVSActivity(context: Activity, tab: Int) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_QVS)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra(PARAMS_EXTRA, tab)
            context.startActivity(intent)
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        /**
         * The toolbar is shown, and the title comes from the literal string passed as
         * PARAMS_TITLE.
         */
        fun toRegionActivity(context: Context) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_REGION)
            intent.putExtra(PARAMS_TITLE, "Region图制作")
            context.startActivity(intent)
        }
        /**
         * This is a toolbar-visible launcher like toRegionActivity, but it opens the 3D region
         * list.
         */
        fun to3DRegionActivity(context: Context) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_3D_REGION)
            intent.putExtra(PARAMS_TITLE, "上传3D图色块数")
            context.startActivity(intent)
        }
        /**
         * The PixelImage is sent as Gson JSON, and getFragment forwards only this PARAMS_EXTRA
         * string, not the other extras.
         */
        fun to3DRegionDetailsActivity(context: Context, pixelImage: PixelImage) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_3D_REGION_DETAILS)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra(PARAMS_EXTRA, JsonHelper.gson.toJson(pixelImage))
            context.startActivity(intent)
        }
        /**
         * The fade applied here pairs with the fade in finish for FRAGMENT_LOTTERY.
         */
        fun toLotteryActivity(context: Activity) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_LOTTERY)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            context.startActivity(intent)
            context.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        /**
         * This mirrors to3DRegionDetailsActivity but opens RegionDetailsFragment.
         */
        fun toRegionDetailsActivity(context: Context, pixelImage: PixelImage) {
            val intent = Intent(context, SecondActivity::class.java)
            intent.putExtra("fragment_tag", FRAGMENT_REGION_DETAILS)
            intent.putExtra(PARAMS_HIDE_TOOLBAR, true)
            intent.putExtra(PARAMS_EXTRA, JsonHelper.gson.toJson(pixelImage))
            context.startActivity(intent)
        }
    }
}
