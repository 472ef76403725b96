package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;

/**
 * Stand-in for the forked player's VideoView on the served dkplayer: it gives the URL, reports
 * -2 when its first player fails (the ijk player is the fallback) and 100 when playback starts.
 */
public class VideoView extends BaseVideoView<AbstractPlayer> {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getmUrl() {
        return mUrl;
    }

    @Override
    public void onError() {
        if ((Object) mPlayerFactory instanceof IjkPlayerFactory) {
            super.onError();
        } else {
            notifyState(-2);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            notifyState(100);
        }
    }

    private void notifyState(int state) {
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener listener : new java.util.ArrayList<>(mOnStateChangeListeners)) {
                listener.onPlayStateChanged(state);
            }
        }
    }
}
