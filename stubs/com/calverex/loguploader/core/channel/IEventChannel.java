// Stand-in for the log uploader's IEventChannel: where DotDogChannelProvider sends each event.
package com.calverex.loguploader.core.channel;

import com.calverex.loguploader.core.Event;

public interface IEventChannel {
    void outputLog(Event event);
}
