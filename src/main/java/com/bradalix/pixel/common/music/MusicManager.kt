/*
 * Plays a looping background track from a downloaded file, plus short click sounds from bundled
 * assets, and gates both by a play mode stored in a key-value setting. playBackgroundMusic creates
 * the MediaPlayer and prepares it asynchronously; start only plays once the prepared flag is set,
 * then requests audio focus. playNextSound builds a SoundPool on first use and plays its samples
 * only while the background track is playing, sweeping back and forth through them. release tears
 * down the player, the pool and the focus manager together and clears the shared fields, so later
 * calls rebuild them.
 */
package com.bradalix.pixel.common.music

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import app.dispatch.filesDir
import com.bradalix.pixel.App
import com.bradalix.pixel.common.AppSetting
import java.io.File

object MusicManager {

    /**
     * Play-mode values stored under one settings key; STATE_GLOBAL is the default when nothing is
     * stored.
     */
    const val STATE_GLOBAL = 1001 // 全局播放
    const val STATE_ONLY_EDIT = 1002 // 只在编辑器播放
    const val STATE_MUTE = 1003 // 静音

    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Set only by the prepared listener; start does nothing until it is true.
     */
    private var mPrepared = false

    // 音频焦点管理类
    private var mAudioFocusManager: AudioFocusManager? = null

    fun getMusicLocalFile(): File {
        val filesDir = App.instance?.filesDir("music")
        return File(filesDir, "default.mp3")
    }

    fun getMusicState(): Int {
        // A missing key falls back to STATE_GLOBAL, so a fresh install plays everywhere.
        return AppSetting.kv.decodeInt("KEY_OPEN_SOUNDS3", STATE_GLOBAL)
    }

    fun isDownloadedMusic(): Boolean {
        return getMusicLocalFile().exists()
    }

    fun isGlobalPlay(): Boolean {
        return getMusicState() == STATE_GLOBAL
    }

    val isOnlyEditPlay: Boolean get() {
        return getMusicState() == STATE_ONLY_EDIT
    }

    val isOpenSounds: Boolean get() {
        return getMusicState() != STATE_MUTE
    }

    fun isPlaying(): Boolean {
        return mMediaPlayer?.isPlaying ?: false
    }

    fun onEnterApp() {
        // Edit-only and mute modes do not resume playback on app entry.
        if (isGlobalPlay()) {
            start()
        }
    }

    fun onExitApp() {
        pause()
    }

    fun pause() {
        mMediaPlayer?.takeIf { it.isPlaying }?.apply { pause() }
    }

    /**
     * 播放背景音乐
     */
    fun playBackgroundMusic() {
        // The focus manager is created before the player, so start's non-null assertion holds when
        // the prepared callback fires.
        if (mAudioFocusManager == null) {
            mAudioFocusManager = AudioFocusManager(App.instance!!)
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer().apply {
                isLooping = true
                try {
                    setDataSource(getMusicLocalFile().absolutePath)
                    setVolume(1f, 1f)
                    // prepareAsync returns at once; the listener then marks the player prepared
                    // and starts it.
                    prepareAsync()
                    setOnPreparedListener {
                        mPrepared = true
                        MusicManager.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    release()
                    return
                }
            }
        } else {
            // An existing player is restarted only if it is not playing; start still requires it
            // to be prepared.
            if (!mMediaPlayer!!.isPlaying) {
                start()
            }
        }
    }

    /**
     * Sweep direction (+1 or -1), current sample index and time of the last click, shared across
     * playNextSound calls.
     */
    private var orientation = 1
    private var soundIndex = 0
    private var lastPlayTime: Long = 0

    private var mSoundPool: SoundPool? = null
    /**
     * Maps sequence indexes 0 to 7 to the sample ids that SoundPool.load returned.
     */
    private val mSoundMap = HashMap<Int, Int>()

    fun playNextSound() {
        try {
            if (!isPlaying()) return
            preloadSound()

            val cur = System.currentTimeMillis()
            // Clicks closer than 130 ms are dropped; after a gap over 1000 ms the sweep restarts
            // at sample 0 and keeps its current direction.
            if (cur - lastPlayTime < 130) return
            if (cur - lastPlayTime > 1000) {
                soundIndex = 0
            }
            lastPlayTime = cur

            // Both channels play at 5% volume with no loop; any exception, such as one from an
            // unbuilt pool, is caught below.
            mSoundPool!!.play(mSoundMap[soundIndex % mSoundMap.size]!!, 0.05f, 0.05f, 0, 0, 1f)

            // With 8 samples the index runs 0 to 7; stepping to 8 flips the direction and clamps
            // to 7, so 7 plays twice before descending, and 0 repeats the same way at the bottom.
            soundIndex += orientation
            if (soundIndex >= mSoundMap.size) {
                orientation = -1
                soundIndex = mSoundMap.size - 1
            } else if (soundIndex < 0) {
                orientation = 1
                soundIndex = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun preloadSound() {
        if (mSoundPool == null) {
            // If the music file is absent or sounds are muted, the pool stays null and this check
            // runs again on the next call.
            if (!isDownloadedMusic() || !isOpenSounds) return
            mSoundPool =
                SoundPool.Builder().setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                ).setMaxStreams(10).build()
            try {
                val files = listOf(
                    "sound_65.mp3",
                    "sound_66.mp3",
                    "sound_67.mp3",
                    "sound_68.mp3",
                    "sound_69.mp3",
                    "sound_70.mp3",
                    "sound_71.mp3",
                    "sound_72.mp3"
                )
                // load returns a sample id at once while decoding continues in the background.
                files.indices.forEach { i ->
                    mSoundMap[i] = mSoundPool!!.load(App.instance!!.assets.openFd(files[i]), 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun release() {
        // Teardown and focus release sit in separate try blocks, so a failure in one still lets
        // the other run, and the fields are cleared either way.
        try {
            mMediaPlayer?.run {
                if (isPlaying) {
                    stop()
                }
                release()
            }
            mSoundPool?.apply {
                release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mAudioFocusManager!!.releaseAudioFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mMediaPlayer = null
        mPrepared = false
        mAudioFocusManager = null
        mSoundPool = null
    }

    fun setMusicState(globalOrEdit: Int) {
        // Stores the value as given under the key that getMusicState reads.
        AppSetting.kv.encode("KEY_OPEN_SOUNDS3", globalOrEdit)
    }

    fun start() {
        // Audio focus is requested each time playback actually starts.
        mMediaPlayer?.takeIf { mPrepared }?.apply {
            start()
            mAudioFocusManager!!.requestAudioFocus(AudioFocusManager.AudioListener())
        }
    }

}
