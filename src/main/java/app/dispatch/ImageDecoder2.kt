package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.rd.PageIndicatorView
import indicator.IndicatorHolder
import indicatordraw.IndicatorRenderer
import indicatorlistener.UpdateListener
import indicatormodel.IndicatorConfig
import indicatorvalue.AnimationValue
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.function.BiConsumer
import java.util.function.Function
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory
import org.koin.core.logger.Level
import registry.Registry
import storage.KeyValueStore

// One holder type for several small jobs; "mode" tells which constructor built it.
class ImageDecoder2 : ResourceTranscoder<Drawable, Any>, BiConsumer<Any?, Any?> {
    @JvmField
    var mode: Int

    @JvmField
    val source: Any?

    @JvmField
    val items: Any?

    @JvmField
    val extra: Any?

    constructor(store: ConfigStore, registry: Registry) : this(store, 8, null, registry)

    constructor(source: Any?, mode: Int, extra: Any?, items: Any?) {
        this.mode = mode
        this.source = source
        this.extra = extra
        this.items = items
    }

    constructor(listener: UpdateListener) {
        mode = 7
        items = listener
        source = IndicatorHolder(2)
        // Ensures a config exists before the renderer is built around it.
        if (((source as IndicatorHolder).indicator as IndicatorConfig?) == null) {
            source.indicator = IndicatorConfig()
        }
        val indicator = (source as IndicatorHolder).indicator as IndicatorConfig
        extra = IndicatorRenderer(indicator, this)
    }

    constructor(d: com.iabtcf.utils.a_2) {
        this.mode = 5
        extra = EnumMap<com.iabtcf.utils.o_2, Any?>(com.iabtcf.utils.o_2::class.java)
        items = EnumMap<com.iabtcf.utils.o_2, Any?>(com.iabtcf.utils.o_2::class.java)
        source = d
    }

    constructor(_koin: Koin) {
        mode = 11
        source = _koin
        // Concurrent map because saveDefinition writes definitions into it.
        extra = ConcurrentHashMap<Any?, Any?>()
        items = HashMap<Any?, Any?>()
    }

    @Throws(IOException::class)
    constructor(file: File) {
        mode = 6
        items = RandomAccessFile(file, "rw")
        extra = items.fd
        // Writes go through the same descriptor as the RandomAccessFile held in items.
        source = BufferedOutputStream(FileOutputStream((items as RandomAccessFile).fd))
    }

    constructor(pool: ArrayPool, buffer: ByteBuffer, parsers: List<*>) {
        mode = 1
        source = buffer
        items = parsers
        extra = pool
    }

    constructor(pool: ArrayPool, stream: InputStream, parsers: List<*>) {
        mode = 2
        // Null pool or parser list fails here with this message, before any field is set.
        Preconditions.checkNotNull(pool, "Argument must not be null")
        extra = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        items = parsers
        source = InputStreamRewinder(stream, pool)
    }

    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>, pool: ArrayPool) {
        mode = 3
        Preconditions.checkNotNull(pool, "Argument must not be null")
        source = pool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        items = parsers
        extra = ParcelFileDescriptorRewinder(descriptor)
    }

    @Throws(IOException::class)
    fun close() {
        (source as BufferedOutputStream).close()
        (items as RandomAccessFile).close()
    }

    // Groups values: the key comes from "items", new collections from "source", stored values from "extra".
    override fun accept(t: Any?, u: Any?) {
        @Suppress("UNCHECKED_CAST")
        val m = t as MutableMap<Any?, Any?>
        @Suppress("UNCHECKED_CAST")
        val k = (items as Function<Any?, Any?>).apply(u)
        @Suppress("UNCHECKED_CAST")
        var vors = m[k] as MutableCollection<Any?>?
        if (vors == null) {
            @Suppress("UNCHECKED_CAST")
            vors = (source as Function<Any?, Any?>).apply(k) as MutableCollection<Any?>
            m[k] = vors
        }
        @Suppress("UNCHECKED_CAST")
        vors.add((extra as Function<Any?, Any?>).apply(u))
    }

    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (mode) {
            1 -> {
                // Rewound before each decode, so repeated calls read the buffer from the start.
                val buffer = ByteBufferUtil.rewind(source as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
            }
            2 -> {
                val a = (source as InputStreamRewinder).rewindAndGet()
                a.reset()
                BitmapFactory.decodeStream(a, null, options)
            }
            else -> BitmapFactory.decodeFileDescriptor(
                (extra as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor, null,
                options
            )
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType? {
        when (mode) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                return ImageHeaderParserUtils.getType(
                    items as List<ImageHeaderParser>, ByteBufferUtil.rewind(source as ByteBuffer)
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val imageHeaderParsers = items as List<ImageHeaderParser>
                val a = (source as InputStreamRewinder).rewindAndGet()
                // reset() before reading, so repeated calls do not continue where an earlier read
                // stopped.
                a.reset()
                return ImageHeaderParserUtils.getType(imageHeaderParsers, a, extra as ArrayPool)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val imageHeaderParsers = items as List<ImageHeaderParser>
                val rewinder = extra as ParcelFileDescriptorRewinder
                val pool = source as ArrayPool
                val size = imageHeaderParsers.size
                // Each parser reads through a fresh stream on the descriptor; the first result
                // other than UNKNOWN wins, and an empty parser list gives UNKNOWN.
                for (i in 0 until size) {
                    val imageHeaderParser = imageHeaderParsers[i]
                    var a: RecyclableBufferedInputStream? = null
                    val imageTypeResult: ImageHeaderParser.ImageType?
                    try {
                        a = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        imageTypeResult = imageHeaderParser.getType(a)
                    } finally {
                        a?.release()
                        rewinder.rewindAndGet()
                    }
                    if (imageTypeResult != ImageHeaderParser.ImageType.UNKNOWN) {
                        return imageTypeResult
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    fun getCache(): IndicatorConfig {
        val holder = source as IndicatorHolder
        // Lazily creates the config, so this never returns null.
        if ((holder.indicator as IndicatorConfig?) == null) {
            holder.indicator = IndicatorConfig()
        }
        return holder.indicator as IndicatorConfig
    }

    // Dynamic attributes are cached per attribute; the rest are computed each time.
    fun getOrComputeValue(
        attribute: com.iabtcf.utils.o_2,
        innerAttrCache: EnumMap<com.iabtcf.utils.o_2, Any?>,
        calculator: Function<*, *>
    ): Int? {
        if (!attribute.isDynamic()) {
            // Non-dynamic attributes skip the cache and are recomputed every call.
            return com.google.android.material.datepicker.a_2.e(source as com.iabtcf.utils.a_2, calculator) as Int?
        }
        // A null result is stored but looks like a miss, so it is recomputed on the next call.
        var value = innerAttrCache[attribute] as Int?
        if (value == null) {
            value = com.google.android.material.datepicker.a_2.e(source as com.iabtcf.utils.a_2, calculator) as Int?
            innerAttrCache[attribute] = value
        }
        return value
    }

    fun putEntry(featureName: String?, key: String?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        ((items as Registry).entries as MutableMap<Any?, Any?>).put(featureName, key)
        // Null when built through the ConfigStore constructor, so only the entries and commit
        // happen.
        val store = extra as KeyValueStore?
        if (store != null) {
            store.values.put(featureName, value)
        }
        (source as ConfigStore).commit()
    }

    fun notifyChanged(view: AnimationValue?) {
        (source as IndicatorHolder).update(view)
        val listener = items as UpdateListener?
        if (listener != null) {
            (listener as PageIndicatorView).invalidate()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun transcode(m_: Resource<Drawable>, p_: Options): Resource<Any>? {
        val drawable = m_.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (extra as ResourceTranscoder<Bitmap, Any>)
                .transcode(BitmapResource.obtain(drawable.bitmap, source as BitmapPool)!!, p_)
        }
        if (drawable is GifDrawable) {
            // GIFs pass the original resource through unchanged.
            return (items as ResourceTranscoder<Drawable, Any>).transcode(m_, p_)
        }
        // Drawables that are neither bitmap nor GIF give null.
        return null
    }

    companion object {
        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun saveDefinition(
            instanceRegistry: ImageDecoder2,
            allowOverride: Boolean,
            mapping: String,
            factory: InstanceFactory<*>
        ) {
            @Suppress("UNCHECKED_CAST")
            val definitionSet = instanceRegistry.extra as MutableMap<Any?, Any?>
            if (definitionSet.containsKey(mapping)) {
                if (!allowOverride) {
                    // A duplicate mapping throws unless override is allowed.
                    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
                }
                val logger = (instanceRegistry.source as Koin).logger
                val message = "(+) override index '$mapping' -> '${factory.beanDefinition}'"
                logger.log(Level.WARNING, message)
            }
            (instanceRegistry.source as Koin).logger.debug("(+) index '$mapping' -> '${factory.beanDefinition}'")
            // On an allowed override the earlier factory is replaced after the warning.
            definitionSet.put(mapping, factory)
        }
    }
}
