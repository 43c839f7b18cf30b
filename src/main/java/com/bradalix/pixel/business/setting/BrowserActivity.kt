/*
 * Hosts a single web page in this activity: onCreate reads "url" and "title" from the launching
 * intent and assembles an AgentWeb by hand from a view creator, chrome and view clients, a URL
 * loader, a layout controller and settings. It inserts the web layout into the container view and
 * loads the URL with headers kept per origin. The finished AgentWeb is kept in agentWeb, which
 * onPause, onResume, onDestroy and onKeyDown all dereference, so they depend on onCreate having
 * run to its end. The lifecycle methods reach the WebView through webLifecycle's value, and the
 * other steps reach it through the view creator or the back handler.
 */
package com.bradalix.pixel.business.setting

import com.just.agentweb.LaunchHelper
import app.ui3.BrowserChromeClient
import com.just.agentweb.WebViewClientImpl
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.ui.BaseActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.lang.ref.WeakReference
import com.just.agentweb.AgentWeb
import com.just.agentweb.BackInterceptor
import com.just.agentweb.CheckMode
import com.just.agentweb.LayoutUiController
import com.just.agentweb.ProgressIndicator
import com.just.agentweb.UrlLoader
import com.just.agentweb.VideoFullscreenHandler
import com.just.agentweb.VideoHandler
import com.just.agentweb.ViewCreator
import com.just.agentweb.WebLayout
import com.just.agentweb.WebRefHolder
import com.just.agentweb.DefaultSettings
import com.just.agentweb.ValueBox
import app.http.HttpHeaders
import com.just.agentweb.PairBox

class BrowserActivity : BaseActivity() {

    /**
     * Assigned only at the end of onCreate; the lifecycle and key methods use it with !!, so it
     * must be set before they run.
     */
    var agentWeb: AgentWeb? = null

    /**
     * Taken from the intent extra "url"; it is both the page to load and the reference onKeyDown
     * compares against the WebView's original URL.
     */
    var url: String? = null

    var title: String? = null

    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            url = intent.getStringExtra("url")
            title = intent.getStringExtra("title")
        }
        setContentView(R.layout.activity_browser)
        toolbar = findViewById(R.id.activity_toolbar)
        // An absent or empty "title" extra leaves the toolbar title as the layout defines it.
        if (!TextUtils.isEmpty(title)) {
            toolbar!!.setTitle(title)
        }
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        getWindow().setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val window: Window = getWindow()
        val sdkInt = Build.VERSION.SDK_INT
        // From API 23 the status bar is painted white, and the light-status-bar flag is OR-ed into
        // the existing flags so its icons draw dark without clearing other flags.
        if (sdkInt >= Build.VERSION_CODES.M) {
            val view: View = window.getDecorView()
            window.setStatusBarColor(
                App.context!!.getResources().getColor(android.R.color.white)
            )
            view.setSystemUiVisibility(view.getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        val checkMode = CheckMode.DEFAULT_CHECK
        val group = findViewById<ViewGroup>(R.id.container)
        // -1 by -1 is MATCH_PARENT in both directions, so the web layout fills the container.
        val params = ViewGroup.LayoutParams(-1, -1)
        val chromeClient = BrowserChromeClient(this)
        val viewClient = WebViewClientImpl()
        // Every field is set explicitly; null entries such as webSettings and urlLoader are filled
        // further down, and owner is pointed back at web itself so web.owner.javaObjects later
        // reads this instance's map.
        val web = AgentWeb()
        web.owner = null
        web.javaObjects = ArrayMap()
        web.webSettings = null
        web.checkMode = checkMode
        web.webLayout = null
        web.urlLoader = null
        web.videoHandler = null
        web.webClientEnabled = true
        web.interceptUnknownScheme = true
        web.openOtherPageWays = -1
        web.uiController = null
        web.activity = this
        web.parentLayout = group
        web.backHandler = null
        val creator = ViewCreator()
        creator.created = false
        creator.layout = null
        creator.mode = 1
        creator.activity = this
        creator.parent = group
        creator.useIndicator = true
        // Index -1 means the layout is appended to the parent rather than inserted at a position,
        // as the branch after the process check shows.
        creator.index = -1
        creator.indicatorColor = -1
        creator.layoutParams = params
        creator.indicatorHeight = -1
        creator.webView = null
        web.webCreator = creator
        web.indicatorController = null
        web.webChromeClient = chromeClient
        web.webViewClient = viewClient
        web.owner = web
        web.permissionInterceptor = null
        web.checkMode = checkMode

        // The created flag makes the layout creation below run once per creator; it is set true
        // before the layout is built.
        if (!creator.created) {
            val activity = creator.activity
            // WebView needs a separate data directory when running outside the main process
            if (sdkInt >= Build.VERSION_CODES.P) {
                var reflectedName: String? = ""
                var processName: String?
                try {
                    // /proc/<pid>/cmdline holds the process name followed by NUL bytes; trimming
                    // every character up to ' ' strips them, since NUL sorts below space.
                    val path = "/proc/" + android.os.Process.myPid() + "/cmdline"
                    val reader = BufferedReader(FileReader(File(path)))
                    processName = reader.readLine().trim { it <= ' ' }
                    reader.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    processName = ""
                }
                if (TextUtils.isEmpty(processName)) {
                    // Second source: the running-process list, matched on this pid; the run block
                    // yields "" when the service, the list or a matching entry is missing.
                    val ams: ActivityManager? =
                        activity.getSystemService("activity") as ActivityManager?
                    processName = run {
                        if (ams != null) {
                            val pvs = ams.getRunningAppProcesses()
                            if (pvs != null && pvs.size != 0) {
                                val pid: Int = android.os.Process.myPid()
                                for (info in pvs) {
                                    if (info.pid == pid) {
                                        val name: String? = info.processName
                                        if (name != null) {
                                            return@run name
                                        }
                                    }
                                }
                            }
                        }
                        ""
                    }
                    if (TextUtils.isEmpty(processName)) {
                        // Last source: getProcessName on the activity thread, reached by
                        // reflection through the application's loaded-APK field; any failure is
                        // printed and leaves reflectedName at its initial "".
                        try {
                            val app: Application = activity.getApplicationContext() as Application
                            val loadedApkField = app.javaClass.getField("mLoadedApk")
                            loadedApkField.setAccessible(true)
                            val loadedApk = loadedApkField.get(app)
                            val activityThreadField = loadedApk.javaClass.getDeclaredField("mActivityThread")
                            activityThreadField.setAccessible(true)
                            val activityThread = activityThreadField.get(loadedApk)
                            reflectedName = activityThread.javaClass.getDeclaredMethod("getProcessName")
                                .invoke(activityThread) as String?
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        processName = reflectedName
                    }
                }
                // Only a process whose name differs from the package name gets a data directory
                // suffix; the main process, whose name equals the package name, keeps the default
                // directory. Any Throwable from the call is printed and swallowed.
                if (activity.getApplicationContext().getPackageName() != processName) {
                    try {
                        WebView.setDataDirectorySuffix(processName!!)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            creator.created = true
            val parent = creator.parent
            // With no parent the layout replaces the whole content view; here parent is the
            // container, so with index -1 the layout is appended using the match-parent params.
            if (parent == null) {
                val layout = creator.createLayout()
                creator.layout = layout
                activity.setContentView(layout)
            } else {
                val layoutParams = creator.layoutParams
                val index = creator.index
                val layout = creator.createLayout()
                creator.layout = layout
                if (index == -1) {
                    parent.addView(layout, layoutParams)
                } else {
                    parent.addView(layout, index, layoutParams)
                }
            }
        }

        val webView = creator.webView
        // The loader is built after the layout so it can take the creator's WebView; its headers
        // end up as a fresh HttpHeaders.
        val loader = UrlLoader()
        loader.webView = webView
        loader.headers = null
        loader.headers = HttpHeaders(1)
        Handler(Looper.getMainLooper())
        web.urlLoader = loader

        val frame = web.webCreator.layout
        // Only when the created layout is a WebLayout does it get a LayoutUiController and the
        // error-page layout.
        if (frame is WebLayout) {
            val controller = LayoutUiController()
            frame.uiController = controller
            val context = frame.getContext() as Activity
            // The bound flag, checked and set under the controller's lock, keeps bind from running
            // twice for one controller.
            synchronized(controller) {
                if (!controller.bound) {
                    controller.bound = true
                    controller.bind(frame, context)
                }
            }
            frame.errorViewId = -1
            frame.errorLayoutRes = R.layout.browser_agent_web_file_errorlayout
            frame.errorView = null
        }

        // onPause, onResume and onDestroy read this box's value back as the WebView.
        web.webLifecycle = ValueBox(web.webCreator.webView, 21)
        val javaObjects = web.owner.javaObjects
        val mode = web.checkMode
        web.webClientEnabled = true
        web.interceptUnknownScheme = true
        // The holder keeps weak references, so storing it in javaObjects under "agentWeb" does not
        // by itself keep the AgentWeb or the activity from being garbage collected.
        val refHolder = WebRefHolder()
        refHolder.agentWebRef = null
        refHolder.activityRef = null
        refHolder.agentWebRef = WeakReference(web)
        refHolder.activityRef = WeakReference(web.activity)
        web.javaObjects.put("agentWeb", refHolder)
        // Settings default to DefaultSettings when none were supplied, which is the case here
        // because webSettings was set to null above.
        if (web.webSettings == null) {
            val viewMode = web.webCreator.mode
            web.webSettings = DefaultSettings()
        }
        if (javaObjects != null && mode == CheckMode.STRICT_CHECK) {
            javaObjects.isEmpty()
        }

        val launcher = LaunchHelper()
        launcher.isReady = false
        launcher.target = web
        // ready is called once, and again only if isReady is still false afterwards; the target is
        // then read back as the AgentWeb to load with.
        launcher.ready()
        val targetUrl = url
        if (!launcher.isReady) {
            launcher.ready()
        }
        val readyWeb = launcher.target as AgentWeb
        val urlLoader = readyWeb.urlLoader
        val headers = urlLoader.headers
        var origin: String? = ""
        run {
            if (TextUtils.isEmpty(targetUrl)) {
                origin = targetUrl
            } else {
                val uri: Uri
                try {
                    uri = Uri.parse(targetUrl)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return@run
                }
                if (!TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(uri.getAuthority())) {
                    origin = uri.getScheme() + "://" + uri.getAuthority()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        val headersByOrigin = (headers as HttpHeaders).headers as MutableMap<String?, Map<String, String>>
        val originHeaders: Map<String, String>
        // A missing entry is created as an empty map and stored, so later loads for the same
        // origin reuse that same map.
        if (headersByOrigin[origin] == null) {
            originHeaders = ArrayMap()
            headersByOrigin[origin] = originHeaders
        } else {
            originHeaders = headersByOrigin[origin]!!
        }
        urlLoader.loadUrl(targetUrl, originHeaders)
        // The progress indicator is shown only when a URL was given and an indicator controller
        // holding a ProgressIndicator exists.
        if (!TextUtils.isEmpty(targetUrl)) {
            val indicator = readyWeb.indicatorController
            if (indicator != null) {
                val indicatorView = indicator.value as ProgressIndicator?
                if (indicatorView != null) {
                    indicatorView.show()
                }
            }
        }

        agentWeb = readyWeb
        readyWeb.webCreator.webView.setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timers are resumed before teardown because pauseTimers, called in onPause, acts on every
        // WebView in the process and not just this one.
        val lifecycle = agentWeb!!.webLifecycle
        val w: WebView? = lifecycle.value as WebView?
        if (w != null) {
            w.resumeTimers()
        }
        val target: WebView? = lifecycle.value as WebView?
        if (target != null && Looper.myLooper() == Looper.getMainLooper()) {
            target.loadUrl("about:blank")
            target.stopLoading()
            if (target.getHandler() != null) {
                target.getHandler().removeCallbacksAndMessages(null)
            }
            target.removeAllViews()
            val parent = target.getParent() as ViewGroup?
            if (parent != null) {
                parent.removeView(target)
            }
            target.setWebChromeClient(null)
            target.setWebViewClient(null)
            target.setTag(null)
            target.clearHistory()
            target.destroy()
        }
    }

    override fun onPause() {
        // Pauses the page and the process-wide WebView timers before the superclass pause;
        // onResume undoes both in the same order.
        val lifecycle = agentWeb!!.webLifecycle
        val v: WebView? = lifecycle.value as WebView?
        if (v != null) {
            v.onPause()
            (lifecycle.value as WebView).pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        val lifecycle = agentWeb!!.webLifecycle
        val v: WebView? = lifecycle.value as WebView?
        if (v != null) {
            v.onResume()
            (lifecycle.value as WebView).resumeTimers()
        }
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled here only when url is set and, after trimming, differs from the
        // WebView's original URL; otherwise, including when the current page's original URL is
        // that same url, the key goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentUrl = url
            if (currentUrl != null) {
                val trimmed = currentUrl.trim { it <= ' ' }
                if (trimmed != agentWeb!!.webCreator.webView.getOriginalUrl()) {
                    val web = agentWeb!!
                    // The back handler is built once and cached on the AgentWeb. Its interceptor
                    // is the existing backInterceptor or, failing that, the video handler when it
                    // is a VideoFullscreenHandler, which is then cached too.
                    if (web.backHandler == null) {
                        val webView = web.webCreator.webView
                        var interceptor: BackInterceptor? = web.backInterceptor
                        if (interceptor == null) {
                            val video: VideoHandler? = web.videoHandler
                            if (video is VideoFullscreenHandler) {
                                interceptor = video as BackInterceptor
                                web.backInterceptor = interceptor
                            } else {
                                interceptor = null
                            }
                        }
                        web.backHandler = PairBox(29, webView, interceptor)
                    }
                    val backHandler = web.backHandler
                    val interceptor = backHandler.second as BackInterceptor?
                    if (interceptor != null) {
                        val fullscreen = interceptor as VideoFullscreenHandler
                        if (fullscreen.videoView != null) {
                            fullscreen.hideVideoView()
                            return true
                        }
                    }
                    // Otherwise back steps through the WebView's history while it can go back.
                    val webView = backHandler.first as WebView?
                    if (webView != null && webView.canGoBack()) {
                        (backHandler.first as WebView).goBack()
                        return true
                    }
                    // Without history the key goes to the superclass.
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
