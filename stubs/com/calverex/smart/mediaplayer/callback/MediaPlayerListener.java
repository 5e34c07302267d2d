// Stand-in for the media player's MediaPlayerListener (the committed ThingMediaPlayer implements
// it): the frames and running state that the native player reports.
package com.calverex.smart.mediaplayer.callback;

import com.calverex.smart.mediaplayer.bean.ThingAudioFrameInfo;
import com.calverex.smart.mediaplayer.bean.ThingRunningInfo;
import com.calverex.smart.mediaplayer.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

public interface MediaPlayerListener {
    void onReceiveAudioFrame(ByteBuffer pcm, ThingAudioFrameInfo audioFrameInfo);

    void onReceiveRunningInfo(ThingRunningInfo runningInfo);

    void onReceiveVideoFrame(ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo videoFrameInfo);
}
