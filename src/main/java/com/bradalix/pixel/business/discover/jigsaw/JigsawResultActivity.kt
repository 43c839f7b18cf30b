/*
 * Shows the result screen of a jigsaw game whose pieces are the images held in DiscoverStore.
 * onCreate counts finished images into filledCount and picks one of two modes. When every image is
 * finished, it shows a completion animation with back and next buttons, and closes the gaps
 * between the four cards. Otherwise it shows a progress text, four clickable cards and a next
 * button. refreshThumbnails draws the thumbnails from the same count and runs again on each VIP
 * state event from EventBus, which is registered in onCreate and unregistered in onDestroy. A
 * storage permission grant routed through EasyPermissions leads to saveResultImage, which renders
 * the capture layout off the main thread.
 */
package com.bradalix.pixel.business.discover.jigsaw

import io.reactivex.rxjava3.schedulers.Schedulers

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import app.media.SafeToast

import com.airbnb.lottie.LottieAnimationView
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.business.library.widget.ThumbnailInnerView
import com.bradalix.pixel.business.result.widget.ResultBackgroundView
import com.bradalix.pixel.common.model.event.VIPStateChangedEvent
import com.bradalix.pixel.common.model.pixel.PixelImage
import com.bradalix.pixel.common.ui.BaseActivity
import pub.devrel.easypermissions.EasyPermissions

import app.media.AppUtils
import app.media.FileDownloadObserver
import app.media.ImageUtils
import app.media.ShareImageRenderer

import app.cache.CardMarginAnimator
import app.cache.DiscoverStore
import app.cache.JigsawImageClickListener
import app.cache.JigsawResultClickListener
import app.cache.JigsawResultRunnable
import app.cache.ShareImageRunnable

import app.activity.ActivityStack

import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements PermissionCallbacks so that EasyPermissions, fed from onRequestPermissionsResult, can
 * call back into onPermissionsGranted or onPermissionsDenied.
 */
class JigsawResultActivity : BaseActivity(), PermissionCallbacks {
  /**
   * Both containers are faded to full alpha by onCreate after a 600 ms delay.
   */
  var topContainer: ViewGroup? = null
  var bottomContainer: ViewGroup? = null
  /**
   * Paused in onPause and resumed in onResume, so its drawing only runs while the screen is in the
   * foreground.
   */
  var backgroundView: ResultBackgroundView? = null

  /**
   * Only one of progressLayout and completeAnimation is looked up, depending on the mode, and the
   * other stays null; the null-safe animate calls in onCreate skip the null one.
   */
  var progressLayout: LinearLayout? = null
  var completeAnimation: LottieAnimationView? = null

  /**
   * Starts at 0 and is incremented only in onCreate, so it equals the number of finished images;
   * with 3 of 4 finished it is 3 and the progress reads "3/4".
   */
  var filledCount = 0
  val maxCount = 10

  companion object {
    @JvmField
    val DEFAULT_STATE: Int = 0
  }

  /**
   * When somePermissionPermanentlyDenied is true for the denied perms, a settings dialog opens with request code 16061. The
   * toast is shown in every case.
   */
  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    // Handle permission denial
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      // Default texts and request code of the app settings dialog
      val rationale = if (TextUtils.isEmpty(null)) getString(2131886860) else null
      val title = if (TextUtils.isEmpty(null)) getString(2131886918) else null
      val positiveButton = if (TextUtils.isEmpty(null)) getString(android.R.string.ok) else null
      val negativeButton = if (TextUtils.isEmpty(null)) getString(android.R.string.cancel) else null
      AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title).setPositiveButton(positiveButton)
        .setNegativeButton(negativeButton).setRequestCode(16061).build().show()
    }
    val app = App.instance
    SafeToast.showToast(app, app, R.string.no_storage_permission, 0)
  }

  /**
   * Any grant starts the save, whatever the request code or permissions.
   */
  override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    saveResultImage()
  }

  override fun finish() {
    super.finish()
   // Called after super.finish, so every exit uses the 300 ms fade, including the back key and the
   // early exit in onCreate.
   overridePendingTransition(R.anim.anim_fade_in_300ms, R.anim.anim_fade_out_300ms)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_jigsaw_result)

    // Registered before the early-exit check, so a screen that finishes at once is still
    // unregistered in onDestroy.
    EventBus.getDefault().register(this)
    ActivityStack.getInstance()
      .register(this)

    val collection = DiscoverStore.discoverCollection
    val discoverList = DiscoverStore.discoverList
    // The later non-null assertions on discoverList rely on this check having passed.
    if (collection == null || discoverList == null || discoverList.isEmpty()) {
      finish()
      return
    }

    if (intent != null) {
      intent.getStringExtra("param_image_id")!!
    }
    backgroundView = findViewById(R.id.background)
    topContainer = findViewById(R.id.top_container)
    bottomContainer = findViewById(R.id.bottom_container)
    for (image in DiscoverStore.discoverList!!) {
      if (image.isFillFinish) {
        filledCount++
      }
    }
    // Complete mode: every image in the list is finished.
    if (filledCount == DiscoverStore.discoverList!!.size) {
      completeAnimation = findViewById(R.id.complete_animation)
      // Made visible at zero alpha so that the delayed fade-in below reveals it instead of it
      // popping in.
      completeAnimation!!.alpha = 0f
      completeAnimation!!.visibility = View.VISIBLE
      val retryContainer  = findViewById<View>(R.id.retry_container)
      retryContainer.visibility = View.VISIBLE

      val backHome = findViewById<View>(R.id.back_home)
      // The codes 0, 1 and 2 passed to JigsawResultClickListener tell apart the back, next and
      // save buttons, which share one listener class.
      backHome.setOnClickListener(JigsawResultClickListener(this, 0))
      val nextBtn = findViewById<View>(R.id.next_board)
      nextBtn.setOnClickListener(JigsawResultClickListener(this, 1))
      if (AppUtils.isTablet(this)) {
        // On tablets this replaces the layout params from XML with a fixed square of that size,
        // centred horizontally, so no other rules from the layout file apply.
        val margin = this.getResources().getDimension(R.dimen.dimen_150_dip).toInt()
        val params = RelativeLayout.LayoutParams(margin, margin)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        completeAnimation!!.layoutParams = params
      }
    } else {
      progressLayout = findViewById(R.id.progress_image_container)
      val progress: TextView = findViewById(R.id.progress)
      progress.text = Html.fromHtml(this.getString(
        R.string.game_jigsaw_progress,
        "<font color='#FF6EB7'>" + filledCount + "/" + DiscoverStore.discoverList!!.size + "</font>",
      ))
      progressLayout!!.alpha = 0f
      progressLayout!!.visibility = View.VISIBLE
      val leftTopImageView: CardView = findViewById(R.id.image1)
      val rightTopImageView: CardView = findViewById(R.id.image2)
      val leftBottomImageView: CardView = findViewById(R.id.image3)
      val rightBottomImageView: CardView = findViewById(R.id.image4)
      val listener = JigsawImageClickListener(this, this)

      // The tags 0 to 3 give the single shared listener the index of the card that was tapped.
      leftTopImageView.tag = 0
      rightTopImageView.tag = 1
      leftBottomImageView.tag = 2
      rightBottomImageView.tag = 3
      leftTopImageView.setOnClickListener(listener)
      rightTopImageView.setOnClickListener(listener)
      leftBottomImageView.setOnClickListener(listener)
      rightBottomImageView.setOnClickListener(listener)

      val nextBtn = findViewById<View>(R.id.next)
      nextBtn.visibility = View.VISIBLE
      // Index of the first unfinished image, or -1 when there is none
      var position = -1
      val discoverCollection  = DiscoverStore.discoverList
      if (discoverCollection != null) {
        for (i in discoverCollection.indices) {
          val image = discoverCollection[i]
          if (!image.isFillFinish) {
            position = i
            break
          }
        }
      }
      // For example, with [finished, finished, unfinished, unfinished] the tag is 2.
      nextBtn.tag = position
      nextBtn.setOnClickListener(listener)
    }
    val saveBtn = findViewById<View>(R.id.save)
    saveBtn.setOnClickListener(JigsawResultClickListener(this, 2))

    // Runs after filledCount is final, because the thumbnail style depends on it.
    refreshThumbnails()

    topContainer?.animate()?.setStartDelay(600)?.alpha(1f)?.setDuration(300)?.start()
    bottomContainer?.animate()?.setStartDelay(600)?.alpha(1f)?.setDuration(300)?.start()
    // The end action runs only in complete mode, once the completion animation has faded in.
    completeAnimation?.animate()?.setStartDelay(600)?.alpha(1f)?.setDuration(300)?.withEndAction(JigsawResultRunnable(this, 0))?.start()
    progressLayout?.animate()?.setStartDelay(600)?.alpha(1f)?.setDuration(300)?.start()

    // In complete mode the cards lose their rounded corners. Their margin is then animated from
    // the dimension's pixel value (truncated to int) down to 0 over 500 ms, with the same 600 ms
    // delay as the fades.
    if (filledCount == DiscoverStore.discoverList!!.size) {
      val leftTopImageView: CardView = findViewById(R.id.image1)
      val rightTopImageView: CardView = findViewById(R.id.image2)
      val leftBottomImageView: CardView = findViewById(R.id.image3)
      val rightBottomImageView: CardView = findViewById(R.id.image4)
      if (filledCount == DiscoverStore.discoverList!!.size) {
        leftTopImageView.radius = 0f
        rightTopImageView.radius = 0f
        leftBottomImageView.radius = 0f
        rightBottomImageView.radius = 0f
      }

      val dimensionPixelSize = this.getResources().getDimension(R.dimen.dimen_4_dip).toInt()
      val animator = ValueAnimator.ofInt(dimensionPixelSize, 0)
      // Every animated value is passed to CardMarginAnimator, together with all four cards.
      animator.addUpdateListener(CardMarginAnimator(leftTopImageView, rightTopImageView, leftBottomImageView, rightBottomImageView))
      animator.startDelay = 600
      animator.setDuration(500).start()
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // Balances the registration in onCreate, so events stop reaching a destroyed activity.
    EventBus.getDefault().unregister(this)

  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    var result = false
    // Back goes through finish so the fade transition applies; other keys keep the default
    // handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish()
      result = true
    }else {
      result = super.onKeyDown(keyCode, event)
    }
    return result
  }

  override fun onPause() {
    super.onPause()
    backgroundView?.setPaused(true)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
    // on this activity.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

  }

  override fun onResume() {
    super.onResume()
    backgroundView?.setPaused(false)
  }

  /**
   * MAIN thread mode keeps the view changes in refreshThumbnails on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onVIPStateChangedEvent(event: VIPStateChangedEvent?) {
    refreshThumbnails()
  }

  /**
   * Only four thumbnail ids exist, so this expects at most four images; ids[i] would go out of
   * range for a fifth. In complete mode the badges are hidden, the corners are square and the
   * padding is removed; otherwise the image_corner_radius dimension is applied.
   */
  fun refreshThumbnails() {
    val ids = intArrayOf(
      R.id.thumbnail1, R.id.thumbnail2, R.id.thumbnail3,R.id.thumbnail4
    )
    val images = DiscoverStore.discoverList!!
    val showMask = filledCount == DiscoverStore.discoverList!!.size
    val radius =
      App.instance!!.getResources().getDimension(R.dimen.image_corner_radius)
    val showImageView = filledCount == DiscoverStore.discoverList!!.size
    for (i in images.indices) {
      val view: ThumbnailInnerView = findViewById(ids[i])
      if (showMask) {
        view.showNewBadge = false
        view.showTypeBadge = false
        view.showPriceBadge = false
      }
      if (showImageView) {
        view.cornerRadius = 0f
        view.setPadding(0, 0, 0, 0)
      } else {
        view.cornerRadius = radius
      }
      view.setImage(images[i], null)
    }
  }

  fun saveResultImage() {
    val container: View = findViewById(R.id.captureLayout)
    // The result callback is built before the work starts and is handed to FileDownloadObserver
    // below.
    val callback = ShareImageRunnable(this, 0)
    // The loading dialog is shown before the background render begins.
    ImageUtils.showLoadingDialog(this, false)
    // A single item starts the chain. ShareImageRenderer renders the capture container on an IO
    // thread, and the result is observed on the main thread, where the observer can touch views.
    Observable.just("")
      .subscribeOn(Schedulers.io())
      .map(ShareImageRenderer(container, this))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        FileDownloadObserver(callback, 1)
      )
  }

}
