package com.meltara.speech.voicereadsdk.audio;

import android.content.Context;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.v0_2;
import com.google.common.base.i_2;
import com.google.common.collect.b0_2;
import com.meltara.speech.voicereadsdk.component.media.IMediaListener;
import com.meltara.speech.voicereadsdk.component.media.audio.IAudioStrategy;
import com.meltara.speech.voicereadsdk.media.PlayerEventListener;

import f2.d_2;

import f3.w_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import k2.f_2;

import t3.l;

import v3.c;
import v3.u_2;
import v3.y_2;

/**
 * Backed by a single v0_2 instance that init builds once and reuses until release clears context.
 */
public class ExoAudioPlayer implements IAudioStrategy {

    public v0_2 exoPlayer;
    public Context context;
    public d_2 audioAttributes;
    public String currentUrl;

    public PlayerEventListener playerListener;

    @Override
    public void clearMediaListener(IMediaListener listener) {
        if (playerListener != null && playerListener.listener == listener) {
            playerListener.detachListener(null);
        }
    }

    @Override
    public void init(Context context) {
        // A repeat init only drops the current event listener and switches the context. The player
        // and its audio attributes are kept.
        if (this.context != null) {
            if (playerListener != null) {
                exoPlayer.y(playerListener);
                playerListener = null;
            }
            this.context = context;
            return;
        }

        this.context = context;
        audioAttributes = new d_2(2, 1);

        // 创建播放器
        v0_2.a_2 builder = new v0_2.a_2(context, new DefaultRenderersFactory(context), new f_2());
        v3.a_2.h(!builder.q);
        builder.q = true;
        exoPlayer = new v0_2(builder);

        // 应用音频属性
        exoPlayer.L();
        if (!exoPlayer.H) {
            // Attributes are applied and sent to listeners only when they differ from exoPlayer.C,
            // so no change event fires for an equal value.
            if (!y_2.a(exoPlayer.C, audioAttributes)) {
                exoPlayer.C = audioAttributes;
                exoPlayer.C(1, 3, audioAttributes);
                int streamType = y_2.q(audioAttributes.c);
                exoPlayer.n.b(streamType);
                exoPlayer.k.onAudioAttributesChanged(audioAttributes);
                for (f2.f_2 audioListener : exoPlayer.g) {
                    audioListener.onAudioAttributesChanged(audioAttributes);
                }
            }
            com.google.android.exoplayer2.d_2 focusManager = exoPlayer.m;
            focusManager.c(null);
            boolean playWhenReady = exoPlayer.c();
            int playerCommand = focusManager.e(exoPlayer.g(), playWhenReady);
            exoPlayer.K(playerCommand, !playWhenReady || playerCommand == 1 ? 1 : 2, playWhenReady);
        }

        exoPlayer.L();
        if (!exoPlayer.H) {
            exoPlayer.l_2.a();
        }
    }

    @Override
    public void setDeviceMuted(boolean mute) {
        exoPlayer.I(mute ? 0 : 1);
    }

    @Override
    public boolean canPlay() {
        return exoPlayer.g() != 1;
    }

    @Override
    public boolean pause() {
        // The result is c() as read before E(false), not after.
        boolean isPlaying = exoPlayer.c();
        exoPlayer.E(false);
        return isPlaying;
    }

    @Override
    public void play() {
        exoPlayer.E(true);
    }

    @Override
    public void replay() {
        int playbackState = exoPlayer.i();
        if (!exoPlayer.q() && playbackState != 1) {
            exoPlayer.E(true);
        }
    }

    @Override
    public void setMediaListener(IMediaListener listener) {
        // The first non-null listener creates one PlayerEventListener and registers it. Later
        // calls only retarget that wrapper and reset endNotified, so it is never registered twice.
        // A null first listener registers nothing.
        if (playerListener == null) {
            if (listener != null) {
                playerListener = new PlayerEventListener(listener);
                exoPlayer.s(playerListener);
            }
        } else {
            playerListener.listener = listener;
            playerListener.endNotified.set(false);
        }
    }

    @Override
    public void setMediaUrl(String url) {
        if (playerListener != null) {
            // The end flag is cleared before loading, so each new URL starts fresh.
            playerListener.resetEndFlag();
        }
        w_2 mediaSource = getMediaSource(context, url);
        // getMediaSource returns null when context is null, i.e. before init or after release.
        // That case is reported to the listener as error 1003 instead of throwing, and currentUrl
        // keeps its old value.
        if (mediaSource == null) {
            // 播放源创建失败
            if (playerListener != null) {
                playerListener.onPlayerError(ExoPlaybackException.createForUnexpected(new RuntimeException(), 1003));
            }
        } else {
            currentUrl = url;
            exoPlayer.D(mediaSource);
            exoPlayer.w();
        }
    }

    private w_2 getMediaSource(Context context, String mediaUrl) {
        w_2 mediaSource = null;
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // 建立http请求的工厂
            com.google.android.exoplayer2.upstream.d_2.a_2 httpFactory = new com.google.android.exoplayer2.upstream.d_2.a_2();
            // 给个默认的UA
            httpFactory.b = "exoplayer-codelab";
            httpFactory.c = 15000;
            httpFactory.d = 15000;
            httpFactory.e = true;

            // 默认的带宽统计器(根据网络所在国家码来确定配置)
            String iso = null;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                iso = telephonyManager.getNetworkCountryIso();
            }
            // Falls back to the locale country when there is no TelephonyManager or it reports an
            // empty ISO.
            if (TextUtils.isEmpty(iso)) {
                iso = Locale.getDefault().getCountry();
            }

            String countryCode = i_2.m(iso);
            b0_2<Integer> defaultIndices = l.n.get_2(countryCode);
            // A country with no entry yields an empty list. Six entries of 2 then give one index
            // for each table lookup below.
            if (defaultIndices.isEmpty()) {
                defaultIndices = b0_2.of(2, 2, 2, 2, 2, 2);
            }
            Map<Integer, Long> initialBitrateEstimates = new HashMap<>(8);
            initialBitrateEstimates.put(0, 1000000L);
            initialBitrateEstimates.put(2, (Long) l.o.get(defaultIndices.get(0)));
            initialBitrateEstimates.put(3, (Long) l.p.get(defaultIndices.get(1)));
            initialBitrateEstimates.put(4, (Long) l.q.get(defaultIndices.get(2)));
            initialBitrateEstimates.put(5, (Long) l.r.get(defaultIndices.get(3)));
            initialBitrateEstimates.put(10, (Long) l.s.get(defaultIndices.get(4)));
            initialBitrateEstimates.put(9, (Long) l.t.get(defaultIndices.get(5)));
            // Key 7 reuses table l.o at index 0, so it always gets the same estimate as key 2.
            initialBitrateEstimates.put(7, (Long) l.o.get(defaultIndices.get(0)));

            u_2 clock = c.a;
            l defaultBandwidthMeter = new l(applicationContext, initialBitrateEstimates, 2000, clock, true);

            // 数据源工厂
            com.google.android.exoplayer2.upstream.c defaultDataSourceFactory = new com.google.android.exoplayer2.upstream.c(context, defaultBandwidthMeter, httpFactory);
            // 创建MediaSource
            w_2.b_2 factory = new w_2.b_2(defaultDataSourceFactory);
            mediaSource = factory.a(new c0_2("",
                    new c0_2.c(0L, Long.MIN_VALUE, false, false, false),
                    mediaUrl == null ? null : new c0_2.f_2(Uri.parse(mediaUrl), null, null, null, Collections.emptyList(), null, Collections.emptyList(), null),
                    new c0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F),
                    d0_2.D));
        }
        return mediaSource;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        exoPlayer.F(repeatMode);
    }

    @Override
    public void stop() {
        currentUrl = null;
        // currentUrl is cleared whether or not J() runs.
        if (exoPlayer.q()) {
            exoPlayer.J();
        }
    }

    @Override
    public String getCurrentPlayUrl() {
        return currentUrl;
    }

    @Override
    public void play(String url) {
        // J() runs first only when q() is true, then the new URL is loaded and E(true) is applied.
        if (exoPlayer.q()) {
            exoPlayer.J();
        }
        setMediaUrl(url);
        exoPlayer.E(true);
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return exoPlayer.u();
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.q();
    }

    @Override
    public void release(Context context) {
        // Release is ignored unless called with the same context object the last init stored. An
        // older caller cannot release a player that was re-inited for another context.
        if (this.context != context) {
            return;
        }

        if (playerListener != null) {
            exoPlayer.y(playerListener);
            playerListener = null;
        }
        exoPlayer.x();
        // With context null, the next init takes the creation path and builds a new player instead
        // of reusing this one.
        this.context = null;
    }
}
