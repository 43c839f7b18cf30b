/*
 * Requests and releases Android audio focus for media playback, using the stream-based API before
 * Oreo and AudioFocusRequest from Oreo on. The AudioManager, the focus listener and the request
 * object are created lazily and then reused. The listener built on the first requestAudioFocus
 * call stays in place until releaseAudioFocus clears it. A focus gain calls the AudioListener's
 * continue callback, and each of the three loss kinds calls its pause callback. Both methods
 * return the AudioManager result code, or 0 when nothing was requested or abandoned.
 */
package com.bradalix.pixel.common.music

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

public class AudioFocusManager(private val mContext: Context) {

    public class AudioListener {
        /**
         * 焦点暂停或丢失
         */
        fun onAudioFocusPause() {

        }

        /**
         * 焦点恢复
         */
        fun onAudioFocusContinue() {

        }
    }

    /**
     * Built on the first request from Oreo on and kept across releases for reuse.
     */
    private var mAudioFocusRequest: AudioFocusRequest? = null
    private var mAudioManager: AudioManager? = null
    private var mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * 释放音频焦点
     */
    fun releaseAudioFocus():Int {
        if (mAudioManager == null) {
            mAudioManager = mContext!!.getSystemService(
                Context.AUDIO_SERVICE
            ) as AudioManager
        }
        var result = 0
        // Nothing is abandoned unless a listener exists, which means a request was made since the
        // last release.
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                result = mAudioManager!!
                    .abandonAudioFocus(mAudioFocusChangeListener)
            } else if (mAudioFocusRequest != null) {
                result = mAudioManager!!
                    .abandonAudioFocusRequest(mAudioFocusRequest!!)
            }
        }
        // Clearing the listener lets the next requestAudioFocus build a new one bound to the
        // AudioListener it is given.
        mAudioFocusChangeListener = null
        return result
    }

    /**
     * 请求音频焦点
     */
    fun requestAudioFocus(audioListener: AudioListener):Int {
        if (null == mAudioManager) {
            mAudioManager = mContext!!.getSystemService(
                Context.AUDIO_SERVICE
            ) as AudioManager
        }
        // An existing listener is kept, so the AudioListener passed on a repeated call is ignored
        // until a release happens.
        if (mAudioFocusChangeListener == null) {
            //接收系统Audio Focus变化的的监听器接口
            mAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                when (focusChange) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        audioListener.onAudioFocusContinue()
                    }

                    AudioManager.AUDIOFOCUS_LOSS -> audioListener.onAudioFocusPause()
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> audioListener.onAudioFocusPause()
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> audioListener.onAudioFocusPause()
                }
            }
        }
        var result = 0
        if (mAudioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Before Oreo this asks for transient focus on the music stream, while the branch
                // below asks for AUDIOFOCUS_GAIN.
                result = mAudioManager!!.requestAudioFocus(
                    mAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            } else {
                if (mAudioFocusRequest == null) {
                    mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        .setOnAudioFocusChangeListener(
                            mAudioFocusChangeListener!!
                        ).build()
                }
                result = mAudioManager!!
                    .requestAudioFocus(mAudioFocusRequest!!)
            }
        }
        return result
    }

    companion object {
        private const val TAG = "AudioFocusManager"
    }
}
