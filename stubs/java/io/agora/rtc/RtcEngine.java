// Stand-in for Agora RTC (video call service, native: not served by any registry): an engine with no camera, microphone or media server; joining succeeds locally and the other party (the doctor who took the child) is reported in the channel.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.Random;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler mHandler;
    private String mChannel;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /**
     * One engine per process, as in the SDK: a second create hands it the new event handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        } else {
            sInstance.mHandler = handler;
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mChannel = null;
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    /**
     * Joins at once (uid 0 gets an assigned uid, as the SDK does) and reports
     * onJoinChannelSuccess on the main thread, then the one remote user already in the channel
     * (onUserJoined, onFirstRemoteVideoDecoded), unless the channel was left or the engine destroyed
     * meanwhile. No channel name: -2 (invalid argument), as the SDK answers.
     */
    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        final int uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        final long start = SystemClock.elapsedRealtime();
        mChannel = channelName;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (channelName.equals(mChannel)) {
                    int elapsed = (int) (SystemClock.elapsedRealtime() - start);
                    int remote = uid == Integer.MAX_VALUE ? 1 : uid + 1;
                    mHandler.onJoinChannelSuccess(channelName, uid, elapsed);
                    mHandler.onUserJoined(remote, elapsed);
                    mHandler.onFirstRemoteVideoDecoded(remote, 640, 480, elapsed);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        mChannel = null;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
