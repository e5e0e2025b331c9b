/*
 * Plays sound effects and looping music through libGDX, each call first checking the shared sound
 * or music switch in SharedPreferenceObject. Two throttled sound paths each keep their own static
 * timestamp. PlaySoundAtOnce plays without a time check but still stamps last_time, so it also
 * holds back a PlaySound made just after it. Errors from play, stop and status calls are caught
 * and dropped, while PauseMusic has no such guard.
 */
package com.ixtebex.shootbubblt.sound;

import android.os.SystemClock;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.ixtebex.shootbubble.shared.SharedPreferenceObject;

public class ShootBubbleSound {
    /**
     * Uptime in milliseconds of the last PlaySound or PlaySoundAtOnce call. It is static, so one
     * gap applies to every sound together, not to each sound.
     */
    public static long last_time = 0;
    public static long atonce_last_time = 0;
    public static final long MAX_TIME = 30;
    public static final long ATONCE_MAX_TIME = 20;

    //播放（不能单次太久）
    public static void PlaySound(Sound sound) {
        try {
            if (sound == null) return;
            if (!SharedPreferenceObject.soundOpen) return;
            // The check is strictly greater than MAX_TIME. With last_time at 100, a call at 130 is
            // dropped, and one at 131 plays and moves last_time to 131.
            if (SystemClock.uptimeMillis() - last_time > MAX_TIME) {
                last_time = SystemClock.uptimeMillis();
                sound.play(1.0f);
            }
        } catch (Exception e) {
        }
    }

    //播放（不能单次太久）
    public static void PlaySoundAtOnceByTime(Sound sound) {
        try {
            if (sound == null) return;
            if (!SharedPreferenceObject.soundOpen) return;
            // Uses its own timestamp and a 20 ms gap, so PlaySound calls never hold it back.
            if (SystemClock.uptimeMillis() - atonce_last_time > ATONCE_MAX_TIME) {
                atonce_last_time = SystemClock.uptimeMillis();
                sound.play(1.0f);
            }
        } catch (Exception e) {
        }
    }

    //单次播放（一次全播）
    public static void PlaySoundAtOnce(Sound sound) {
        try {
            if (sound == null) return;
            if (!SharedPreferenceObject.soundOpen) return;
            last_time = SystemClock.uptimeMillis();
            sound.play(1.0f);
        } catch (Exception e) {
        }
    }

    //播放（无限循环）
    public static void PlayMusic(Music music) {
        try {
            if (music == null) return;
            // When music is switched off the track is left as it is, not stopped.
            if (!SharedPreferenceObject.musicOpen) return;
            music.setLooping(true);
            music.play();
        } catch (Exception e) {
        }
    }

    //暂停
    public static void PauseMusic(Music music) {
        if (music == null) return;
        if (!SharedPreferenceObject.musicOpen) return;
        music.pause();
    }

    //结束
    public static void StopMusic(Music music) {
        try {
            if (music == null) return;
            // Stops only when IsPlaying reports true, and IsPlaying returns false on any error, so
            // a failing status check leaves the track alone.
            if (IsPlaying(music)) music.stop();
        } catch (Exception e) {
        }
    }

    //判断是否已开启
    public static boolean IsPlaying(Music music) {
        if (music == null) return false;
        try {
            return music.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }
}
