/*
 * Plays many unrelated roles from one class: an app-event session store, a telemetry payload
 * builder, a URL-backed download connection, a SQLite-backed download record store, a stream file
 * encoder, a drawable wrapper, a request-manager tree node, and listeners for VAST views, web-view
 * permissions and ad loads. Each constructor sets a numeric type and puts the object its role
 * needs into the shared target field. Each method casts target to that object and works on it, so
 * only methods matching the constructor used will work. A connection is opened on a URL, given
 * headers and a method, connected by execute, read through its response accessors, then closed
 * with ending. Download rows are written through updateById and read back through fromCursor.
 */
package app.delegate

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import app.adcache.AdCache
import app.ads.AdLoadListener
import app.ads.AdRequest
import app.adstore.LoadedAd
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as BufferPool
import app.click.ClickCallback
import app.commands.CommandHandler
import com.liulishuo.filedownloader.connection.FileDownloadConnection as DownloadConnection
import app.database.DatabaseMaintainer
import app.database.DefaultMaintainer
import app.database.DownloadDatabase
import com.liulishuo.filedownloader.database.SqliteDatabaseOpenHelper
import app.dispatch.AdLoadTask
import app.dispatch.WatchDog
import com.liulishuo.filedownloader.util.FileDownloadHelper.ConnectionCreator
import app.drawable.LazyDrawableResource
import app.encoding.EncodeOptions
import app.encoding.FileEncoder
import app.error.ShowError
import app.factory.InstanceFactory
import app.formats.SupportedTypes
import app.listener.PluginListener
import app.metrics.Metrics
import com.liulishuo.filedownloader.model.ConnectionModel as ConnectionRecord
import app.plugin.PluginWrapper
import app.plugin.WatchDogWrapper
import app.pool.DigestHolder
import app.pool.FactoryPool
import app.resource.ImageResource
import app.telemetry.TelemetryContext
import app.transcode.DrawableTranscoder
import app.vast.VastRequest
import app.vast.VastViewListener
import app.webview.PermissionResultListener
import app.webview.PermissionUtils
import app.webview.WebChromeHandler
import app.webview.WebViewListener
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.manager.getDescendantRequestManagerFragments
import com.explorestack.iab.mraid.y_2
import com.explorestack.iab.vast.activity.VastActivity
import com.explorestack.iab.vast.activity.VastView
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.liulishuo.filedownloader.model.FileDownloadModel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.BitSet
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultiRoleDelegate : CommandHandler, InstanceFactory, FileEncoder, DrawableTranscoder, RequestManagerTreeNode, y_2, VastViewListener, PermissionResultListener, ConnectionCreator, DownloadConnection, DownloadDatabase, AdLoadListener {
    // Role chosen by the constructor; decides what [target] holds.
     var type :Int = 0
    /**
     * Every role method casts this to the type it needs, so calling a method that belongs to
     * another role throws ClassCastException. Some constructors leave it null.
     */
    var target: Any? = null

    /**
     * Maps a role code to its backing object. Code 18 gets a ConcurrentHashMap, 19 a BitSet, and
     * 25 a writable database from the download helper's open helper using the app context. Codes
     * 22, 23 and 26 get null, and any other code gets a plain HashMap, which is the map the
     * session methods below expect.
     */
    constructor(type: Int){
        this.type = type
        when (type){
            18 -> {
                this.target = ConcurrentHashMap<Any, Any>()
            }
            19 -> {
                this.target = BitSet()
            }
            23 -> {
                this.target = null
            }
            25 -> {
                this.target = SqliteDatabaseOpenHelper(
                    com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext()
                ).getWritableDatabase()
            }
            26 -> {
                this.target = null
            }
            22 -> {
                this.target=null
            }
            else ->{
                this.target=HashMap<Any,Any>()
            }
        }

    }

    /**
     * Sets type 2 and leaves target null, so no target-based method works on an instance built
     * this way.
     */
    constructor(measurement : com.google.android.gms.internal.measurement.a_2){
        this.type=2
    }
    constructor(metrics: Metrics){
        this.type=1
        this.target=metrics
    }
    /**
     * The argument is ignored, and the instance is built exactly like the type-19 BitSet role.
     */
    constructor(ignored: Any?) : this(19)

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 9, backed by a FactoryPool that receives this delegate while it is still being
     * constructed.
     */
    constructor(){
        this.type=9
        target=FactoryPool(this)

    }
    constructor(resources: Resources){
        this.type=11
        target=resources

    }
    /**
     * Throws MalformedURLException, which is an IOException, when the string is not a valid URL.
     */
    @Throws(IOException::class)
    constructor(s: String) : this(URL(s))
    /**
     * openConnection creates the connection object without connecting. Headers and the method can
     * still be set until execute or a stream read connects it.
     */
    @Throws(IOException::class)
    constructor(url: URL){
        this.type=24
        target= url.openConnection()


    }
    /**
     * Both the plugin wrapper and its nested watch-dog wrapper are given the same watch dog, and
     * the listener is set only on the outer wrapper.
     */
    constructor(pluginListener: PluginListener, watchDog: WatchDog) {
        this.type=27
        val pluginWrapper = PluginWrapper()
        val watchDogWrapper = WatchDogWrapper()
        watchDogWrapper.watchDog = watchDog
        pluginWrapper.watchDogWrapper = watchDogWrapper
        pluginWrapper.watchDog = watchDog
        pluginWrapper.pluginListener = pluginListener
        target=pluginWrapper
    }



    /**
     * Only looks up the session for the key and never creates one. An unknown key returns null.
     */
    @Synchronized
    fun getSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return (this.target as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppIdPair]
    }

    /**
     * Sums the accumulated event counts of all stored sessions. An empty map gives 0.
     */
    @Synchronized
    fun countEvents(): Int {
        var result = 0
        for (session in (this.target as HashMap<AccessTokenAppIdPair, SessionEventsState>).values) {
            result += session.getAccumulatedEventCount()
        }
        return result
    }

    /**
     * An existing session is returned and stored again unchanged. A missing one is built from the
     * attribution identifiers for the app context. When those are null, nothing is stored and null
     * is returned.
     */
    @Synchronized
    fun getOrCreateSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        var session = (this.target as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppIdPair]
        if (session == null) {
            val context: Context = FacebookSdk.getApplicationContext()
            val attributionIdentifiers = com.facebook.internal.b_2.a(context)
            if (attributionIdentifiers != null) {
                session = SessionEventsState(attributionIdentifiers, com.facebook.appevents.n_2.a(context))
            }
        }
        if (session == null) {
            return null
        }
        (this.target as HashMap<AccessTokenAppIdPair, SessionEventsState>)[accessTokenAppIdPair] = session
        return session
    }

    /**
     * Returns the live key view of the map rather than a copy, so later changes to the map show
     * through it.
     */
    @Synchronized
    fun getKeys(): Set<*> {
        return (this.target as HashMap<Any,Any>).keys
    }

    /**
     * The nested call to getOrCreateSession takes the same monitor again, which JVM locks allow.
     * Events for keys whose session cannot be created are dropped.
     */
    @Synchronized
    fun addPersistedEvents(persistedEvents: PersistedEvents) {
        for (entry in persistedEvents.entrySet()) {
            val session = getOrCreateSession(entry.key)
            if (session != null) {
                for (event in entry.value) {
                    session.addEvent(event)
                }
            }
        }
    }

    /**
     * The built app object always holds t (current millis), id (a random UUID) and m, an array
     * with one entry mapping the metric name to its value. It is placed under "aps" in the
     * top-level object. The device block di and the sdk block s are added only when the metric
     * asks for context. Inside them, each optional field is written only when it is non-null.
     */
    @Throws(JSONException::class)
    fun buildPayloadOrNull(): JSONObject {
        val payload = com.google.android.gms.internal.measurement.a_2.k("v", 1)
        val app = JSONObject()
        app.put("t", System.currentTimeMillis())
        app.put("id", UUID.randomUUID().toString())
        if ((this.target as Metrics).metric.withContext()) {
            val deviceInfo = TelemetryContext.deviceInfo
            val device = JSONObject()
            device.put("os", "android")
            device.put("dp", "app")
            device.put("ov", Build.VERSION.SDK_INT.toString())
            device.put("dm", Build.MANUFACTURER)
            device.put("md", Build.MODEL)
            val componentVersion = deviceInfo.platformComponentVersion
            if (componentVersion != null) {
                device.put("pcv", componentVersion)
            }
            val component = deviceInfo.platformComponent
            if (component != null) {
                device.put("pc", component)
            }
            val displaySize = deviceInfo.displaySize
            if (displaySize != null) {
                device.put("ds", displaySize)
            }
            val deviceType = deviceInfo.deviceType
            if (deviceType != null) {
                device.put("dt", deviceType)
            }
            val connectionType = deviceInfo.connectionType
            if (connectionType != null) {
                device.put("ct", connectionType)
            }
            app.put("di", device)
            val sdkInfo = TelemetryContext.sdkInfo
            val sdk = JSONObject()
            val clientVersion = sdkInfo.clientVersion
            if (clientVersion != null) {
                sdk.put("cv", clientVersion)
            }
            app.put("s", sdk)
        }
        val metricsArray = JSONArray()
        val metrics = this.target as Metrics
        val entry = JSONObject()
        val metric = metrics.metric
        entry.put(metric.metricName(), metric.metricValue())
        metricsArray.put(entry)
        payload.put("aps", app.put("m", metricsArray))
        return payload
    }

    /**
     * Closes the response stream to release the connection. getInputStream can itself trigger the
     * connect, and any IOException from it is swallowed.
     */
    override fun ending(): Unit {
        try {
            (this.target as URLConnection).getInputStream().close()
        } catch ( ignored: IOException) {
        }
    }

    /**
     * Drops the first 16 characters. A path shorter than 16 characters throws
     * StringIndexOutOfBoundsException.
     */
    override fun stripPrefix(path: String): String {
        return path.substring(16)
    }

    override fun addHeader(key: String, value: String) {
        (this.target as URLConnection).addRequestProperty(key,value)
    }

    /**
     * The current target is handed to a static helper, and then a fresh delegate is opened on the
     * new URL. This instance's own connection is not reused.
     */
    @Throws(IOException::class)
    override fun create(url: String): DownloadConnection {
        com.google.android.gms.internal.measurement.a_2.n(this.target)
        return MultiRoleDelegate(url)
    }

    override fun isSupportedType(contentType: String): Boolean {
        return SupportedTypes.types.contains(contentType)
    }

    /**
     * Example: "writeFile" with only a "path" key gives false, "readFile" with a "path" key gives
     * true, and any other method name gives true whatever the arguments.
     */
    override fun hasRequiredArguments(method: String, arguments: HashMap<*, *>): Boolean {
        return when (method) {
            "writeFile", "writeDefaults" -> arguments.containsKey("path") && arguments.containsKey("data")
            "readFile", "readDefaults" -> arguments.containsKey("path")
            else -> true
        }
    }

    /**
     * With null where clauses, both deletes remove every row from the task table and the
     * connection table.
     */
    override fun clear() {
        (this.target as SQLiteDatabase).delete("filedownloader", null, null)
        (this.target as SQLiteDatabase).delete("filedownloaderConnection", null, null)
    }

    fun updateById(id: Int, values: ContentValues) {
        (this.target as SQLiteDatabase).update("filedownloader", values, "_id = ? ", arrayOf(id.toString()))
    }

    /**
     * Returns true only if at least one row with that _id was deleted.
     */
    override fun remove(id: Int): Boolean {
        return (this.target as SQLiteDatabase).delete("filedownloader", "_id = ?", arrayOf(
            id.toString()
        )) != 0
    }

    /**
     * Overwrites sofar, total, etag and connectionCount of one row. A null etag is stored as SQL
     * NULL.
     */
    override fun updateProgress(id: Int, etag: String?, sofar: Long, total: Long, count: Int) {
        val values = ContentValues()
        values.put("sofar", sofar)
        values.put("total", total)
        values.put("etag", etag)
        values.put("connectionCount", count)
        updateById(id, values)
    }



    @Throws(IOException::class)
    override fun getInputStream(): InputStream{
        return (this.target as URLConnection).getInputStream()
    }

    override fun getRequestHeaderFields(): Map<String, List<String>> {
        return (this.target as URLConnection).getRequestProperties()
    }

    /**
     * A non-HTTP connection such as a file URL has no status code, so 0 is returned instead.
     */
    @Throws(IOException::class)
    override fun getResponseCode(): Int {
        return if (this.target is HttpURLConnection) {
            (this.target as HttpURLConnection).getResponseCode()
        } else {
            0
        }
    }

    override fun getResponseHeaderField(name: String): String? {
        return (this.target as URLConnection).getHeaderField(name)
    }

    /**
     * A null model is only logged. Otherwise getModel decides between update and insert, so each
     * save costs one extra query.
     */
    override fun saveModel(model: FileDownloadModel?) {
        val item = model
        if (item == null) {
            com.liulishuo.filedownloader.util.FileDownloadLog.w(this, "update but model == null!")
        } else if (getModel(item.id) != null) {
            val values = item.toContentValues()
            (this.target as SQLiteDatabase).update("filedownloader", values, "_id = ? ", arrayOf(item.id.toString()))
        } else {
            (this.target as SQLiteDatabase).insert("filedownloader", null, item.toContentValues())
        }
    }
    /**
     * Reads only the first matching row. The finally block closes the cursor even when fromCursor
     * throws.
     */
    override fun getModel(id: Int): FileDownloadModel? {
        var c: Cursor? = null
        try {
            val rawQuery: Cursor = (this.target as SQLiteDatabase).rawQuery(
                "SELECT * FROM filedownloader WHERE _id = ?",
                arrayOf(id.toString()))
            c = rawQuery
            return if (c.moveToNext()) fromCursor(c) else null
        } finally {
            c?.close()
        }
    }

    override fun getResponseHeaderFields(): Map<String?, List<String?>?> {

        return (this.target as URLConnection).getHeaderFields()
    }

    /**
     * Matches on both task id and connection index, so only that one connection's offset changes.
     */
    override fun updateConnectionOffset(id: Int, offset: Long, index: Int) {
        val values = ContentValues()
        values.put("currentOffset", offset)
        (this.target as SQLiteDatabase).update("filedownloaderConnection", values, "id = ? AND connectionIndex = ?", arrayOf(
            id.toString(), index.toString()))
    }

    override fun insertConnection(connection: ConnectionRecord) {
          (this.target as SQLiteDatabase).insert("filedownloaderConnection", null, connection.toContentValues())
    }

    /**
     * The id is an Int, so the interpolated SQL can only contain digits and a sign.
     */
    override fun deleteConnections(id: Int) {
        (this.target as SQLiteDatabase).execSQL("DELETE FROM filedownloaderConnection WHERE id = $id")
    }

    /**
     * Each row becomes one record. The id comes from the argument, not from a column.
     * getColumnIndex returns -1 for a missing column, which makes the getter throw. An id with no
     * rows gives an empty list.
     */
    override fun getConnections(id: Int): ArrayList<ConnectionRecord> {
        val list = ArrayList<ConnectionRecord>()
        var c: Cursor? = null
        try {
            val rawQuery: Cursor = (this.target as SQLiteDatabase).rawQuery(
                "SELECT * FROM filedownloaderConnection WHERE id = ?",
                arrayOf(id.toString()))
            c = rawQuery
            while (c.moveToNext()) {
                val model = ConnectionRecord()
                model.id=(id)
                model.index=(c.getInt(c.getColumnIndex("connectionIndex")))
                model.startOffset=(
                    c.getLong(c.getColumnIndex("startOffset"))
                )
                model.currentOffset=(
                    c.getLong(c.getColumnIndex("currentOffset"))
                )
                model.endOffset=(
                    c.getLong(c.getColumnIndex("endOffset"))
                )
                list.add(model)
            }
        } finally {
            c?.close()
        }
        return list
    }

    /**
     * Sets the status byte to 2 along with total, etag and filename, and leaves sofar as it was.
     */
    override fun markCompleted(total: Long, etag: String?, fileName: String?, id: Int) {
        val values = ContentValues()
        values.put("status", 2.toByte())
        values.put("total", total)
        values.put("etag", etag)
        values.put("filename", fileName)
        updateById(id, values)
    }

    /**
     * Records the exception text, the status byte -1 and the bytes reached so far.
     */
    override fun markError(id: Int, soFar: Long, exception: Exception) {
        val values = ContentValues()
        values.put("errMsg", exception.toString())
        values.put("status", (-1).toByte())
        values.put("sofar", soFar)
        updateById(id, values)
    }

    /**
     * Unlike markError, this leaves sofar untouched and writes only the message and the status
     * byte 5.
     */
    override fun markFailed(id: Int, exception: Exception) {
        val values = ContentValues()
        values.put("errMsg", exception.toString())
        values.put("status", 5.toByte())
        updateById(id, values)
    }

    override fun markPaused(id: Int, soFar: Long) {
        val values = ContentValues()
        values.put("status", 3.toByte())
        values.put("sofar", soFar)
        updateById(id, values)
    }

    override fun updateConnectionCount(id: Int, connectionCount: Int) {
        val values = ContentValues()
        values.put("connectionCount", connectionCount)
        (this.target as SQLiteDatabase).update("filedownloader", values, "_id = ? ", arrayOf(
            id.toString()
        ))
    }

    override fun markRetry(id: Int, soFar: Long) {
        val values = ContentValues()
        values.put("status", (-2).toByte())
        values.put("sofar", soFar)
        updateById(id, values)
    }

    /**
     * Always returns false, whatever the url or length.
     */
    override fun dispatchAddResumeOffset(url: String, etagLength: Long): Boolean {
        return false
    }

    override fun removeById(id: Int) {
        remove(id)
    }

    @Throws(IOException::class)
    override fun execute() {
        (this.target as URLConnection).connect()
    }

    /**
     * Returns false and leaves the connection unchanged for non-HTTP URLs. HttpURLConnection
     * throws ProtocolException for an unknown method or once it is already connected.
     */
    @Throws(ProtocolException::class)
    override fun setRequestMethod(method: String?): Boolean {
        (this.target as URLConnection).let {
            if (it !is HttpURLConnection) {
                return false
            }
            it.requestMethod=(method)

        }
        return true
    }



    /**
     * Hands this delegate to the maintainer, so database work inside it goes through the same
     * target.
     */
    override fun newTransaction(): DatabaseMaintainer {
        return DefaultMaintainer(this, null, null)
    }





    override fun onIdle(id: Int) {
    }

    override fun onStarted(id: Int) {
    }





    /**
     * Every Java platform must provide SHA-256, so the checked exception is only wrapped as
     * unchecked.
     */
    override fun createDigest(): Any {
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Borrows a 64 KiB byte array from the pool and copies chunk by chunk until read returns -1.
     * The finally block closes the stream a second time, which FileOutputStream tolerates, and
     * returns the buffer to the pool on every path. An IOException makes the method return false
     * instead of throwing.
     */
    override fun writeStream(`is`: Any?, outputFile: File?, options: EncodeOptions?): Boolean {
        val `is1`=`is` as InputStream
        val buffer :ByteArray = (this.target as BufferPool).get(65536, ByteArray::class.java)
        var os: OutputStream? = null
        var success = false // assume we'll fail
        try {
            os=FileOutputStream(outputFile)
            var read: Int
            while (`is1`.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
            success = true // worked!
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            (this.target as BufferPool).put(buffer)
        }
        return success
    }

    /**
     * This and the other VAST callbacks below cast target to the activity. Most of them check its
     * d field for null before forwarding.
     */
    override fun onClick(
        vastView: VastView?,
        request: VastRequest?,
        vastClick: ClickCallback?,
        clickThroughUrl: String?
    ) {
        val androidThis=this.target as VastActivity
        if (androidThis.d != null) {
            androidThis.d.onVastClick(androidThis, request, vastClick, clickThroughUrl)
        }
    }

    override fun wrapDrawable(d: ImageResource<*>?, options: EncodeOptions?): ImageResource<*>? {
        val resources = this.target as Resources

        return when(d){
            null->null
            else -> LazyDrawableResource(resources, d)
        }
    }

    override fun onComplete(vastView: VastView?, request: VastRequest?) {
        val activity=this.target as VastActivity
        if(activity.d!=null){
            activity.d.onVastComplete(activity,request)
        }
    }

    /**
     * Passes the request and finish flag straight through, with no null check.
     */
    override fun onFinish(vastView: VastView?, request: VastRequest?, finish: Boolean) {
        (this.target as VastActivity).b(request,finish)
    }

    override fun onOrientationRequested(
        vastView: VastView?,
        request: VastRequest?,
        activityInfoOrientation: Int
    ) {


        // A null request throws NullPointerException here.
        val adOrientation: Int = request!!.preferredOrientation

        // Example: a preferred orientation of 1 gives 1, while -1 falls back to the activity's own
        // value.
        val orientation: Int = if (adOrientation > -1) adOrientation else activityInfoOrientation

        (this.target as VastActivity).a(orientation)
    }

    override fun onShowFailed(vastView: VastView?, request: VastRequest?, reason: ShowError?) {
        val finalVastActivity=this.target as VastActivity
        val listener = finalVastActivity.d

        if(listener!=null){
            listener.onVastShowFailed(request,reason)
        }
    }

    override fun onShown(vastView: VastView?, request: VastRequest?) {
        val androidThis=this.target as VastActivity
        if(androidThis.d!=null){
            androidThis.d.onVastShown(androidThis,request)
        }
    }

    /**
     * Stores the loaded ad under the request's key, replacing any ad already cached for that key.
     */
    override fun onAdLoaded() {
        val task = this.target as AdLoadTask
        (task.cache as AdCache).loadedAds.put((task.request as AdRequest).key, task.ad as LoadedAd)
    }

    /**
     * Acts only when the bundle's KEY_FROM_INTENTION equals 96. A pending geolocation callback is
     * answered once with the grant result and without retaining it, and the callback and origin
     * are then cleared so a later result cannot answer it again. A denial also notifies the
     * listener, if it is still referenced.
     */
    override fun onPermissionResult(permissions: Array<String>, extras: Bundle) {
        if (extras.getInt("KEY_FROM_INTENTION") == 96) {
            val granted = PermissionUtils.hasPermissions((this.target as WebChromeHandler).contextRef.get() as Context?, permissions)
            val handler = this.target as WebChromeHandler
            val callback = handler.geolocationCallback
            if (callback != null) {
                if (granted) {
                    callback.invoke(handler.geolocationOrigin, true, false)
                } else {
                    callback.invoke(handler.geolocationOrigin, false, false)
                }
                val owner = this.target as WebChromeHandler
                owner.geolocationCallback = null
                owner.geolocationOrigin = null
            }
            if (!granted && (this.target as WebChromeHandler).listenerRef.get() != null) {
                ((this.target as WebChromeHandler).listenerRef.get() as WebViewListener)
                    .onPermissionDenied("Location", "Location", PermissionUtils.LOCATION_PERMISSIONS)
            }
        }
    }

    /**
     * Type 12 reads from a platform fragment, and any other type casts target to a support
     * fragment. Fragments without a request manager are skipped, so the set can be smaller than
     * the fragment count.
     */
    override fun getDescendants(): Set<RequestManager> {
        return when(this.type){
            12->{
               val fragments  = (this.target as RequestManagerFragment).getDescendantRequestManagerFragments()
               HashSet<RequestManager>(fragments.size).apply {

                   for (fragment in fragments) {
                       val monitor =  fragment.requestManager

                       if (monitor != null) {
                           this.add(monitor)
                       }
                   }

               }
            }
            else ->{
             val fragments  = (this.target as SupportRequestManagerFragment).getDescendantRequestManagerFragments()
                HashSet<RequestManager>(fragments.size).apply {

                    for (fragment in fragments) {
                        val monitor =  fragment.requestManager

                        if (monitor != null) {
                            this.add(monitor)
                        }
                    }

                }
                        }
        }
    }

    /**
     * Appends the fragment only for types 12 and 13. Other types use the default Object text.
     */
    override fun toString(): String {
        return when(this.type){
                12->{super.toString() + "{fragment=" + (this.target as RequestManagerFragment) + "}"}
            13->{super.toString() + "{fragment=" + (this.target as SupportRequestManagerFragment) + "}"}
             else -> {super.toString()}
        }
    }

    companion object {
        // Decodes the payload of a "data:image/...;base64," URL.
        @JvmStatic
        fun decodeImageDataUrl(s: String): ByteArrayInputStream {
            if (!s.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            var commaIndex = s.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            if (!s.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            commaIndex++
            val bytes = Base64.decode(s.substring(commaIndex), 0)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        fun fromCursor(c: Cursor): FileDownloadModel {
            val model = FileDownloadModel()
            model.id=(c.getInt(c.getColumnIndex("_id")))
            model.url=(c.getString(c.getColumnIndex("url")))
            val path: String? = c.getString(c.getColumnIndex("path"))
            val directory=c.getShort(c.getColumnIndex("pathAsDirectory")).toInt() == 1
            model.setPath(path, directory)
            model.setStatus(c.getShort(c.getColumnIndex("status")).toByte())
            model.setSoFar(c.getLong(c.getColumnIndex("sofar")))
            model.setTotal(c.getLong(c.getColumnIndex("total")))
            model.errMsg=(c.getString(c.getColumnIndex("errMsg")))
            model.eTag=(c.getString(c.getColumnIndex("etag")))
            model.filename=(c.getString(c.getColumnIndex("filename")))
            model.connectionCount=(c.getInt(c.getColumnIndex("connectionCount")))

            return model
        }
    }
}
