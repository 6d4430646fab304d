/*
 * Adapts a MediaController widget to the IMediaController interface by inflating the controller
 * layout into a FrameLayout anchor and forwarding each call to it. The widget exists only after
 * setAnchorView has run. Until then every forwarding method does nothing and isShowing reports
 * false, so calls such as setMediaPlayer made earlier are dropped.
 */
package com.lorverio.lib.ijkplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidMediaController implements IMediaController {

    Context mContext;
    /**
     * Set by makeControllerView and null until an anchor is given, which is why every forwarding
     * method checks it first.
     */
    MediaController mMediaController;
    LayoutInflater layoutInflater ;

    public AndroidMediaController(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void hide() {
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }

    @Override
    public boolean isShowing() {
        return mMediaController == null ? false : mMediaController.isShowing();
    }

    @Override
    public void setAnchorView(FrameLayout view) {
        makeControllerView(view);
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(player);
        }
    }

    @Override
    public void show(int timeout) {
        if (mMediaController != null) {
            mMediaController.show(timeout);
        }
    }

    @Override
    public void show() {
        if (mMediaController != null) {
            mMediaController.show();
        }
    }

    @Override
    public void showReplay() {
        if (mMediaController != null) {
            mMediaController.showRePlay();
        }
    }

    @Override
    public void toggleScreen() {
        if (mMediaController != null) {
            mMediaController.toggleScreen();
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (mMediaController != null) {
            mMediaController.setVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void showOnce(View view) {

    }

    protected void makeControllerView(FrameLayout anchorView) {
        // Inflation is skipped when the anchor already holds a MediaController child, so repeated
        // setAnchorView calls do not stack controllers; in that case this field keeps its earlier
        // value.
        if (!checkHasMediaController(anchorView)) {
            // With attachToRoot true, inflate returns the anchor itself, so the lookup below
            // searches the whole anchor for the newly added controller.
            View v = layoutInflater.inflate(R.layout.ijkplayer_media_controller, anchorView, true);
            mMediaController = (MediaController) v.findViewById(R.id.media_controller);
        }
    }

    /**
     * Only the anchor's direct children are checked, and the loop stops at the first
     * MediaController found.
     */
    private boolean checkHasMediaController(FrameLayout view) {
        int childCount = view.getChildCount();
        boolean isHas = false;
        for (int i = 0; i < childCount; i++) {
            View iv = view.getChildAt(i);
            if (iv instanceof MediaController) {
                isHas = true;
                break;
            }

        }
        return isHas;
    }
}
