package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stand-in for dkplayer's ijk player factory (the ijk player is not served): it hands on to the
 * served Android media player.
 */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
