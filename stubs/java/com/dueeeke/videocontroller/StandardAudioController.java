// Stand-in for com.dueeeke.videocontroller.StandardAudioController (a local addition to that
// package), written from the callers in this tree: the video controller laid out for audio. The
// cover image (getThumb(), the station logo) stays shown while playing, and there is no fullscreen.
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardAudioController extends StandardVideoController {

    public StandardAudioController(Context context) {
        super(context);
        mFullScreen.setVisibility(GONE);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mThumb.setVisibility(VISIBLE);
    }
}
