// Stand-in for the log uploader's LogFileChannel: hands each event to the local log worker,
// which writes it to the log file.
package com.calverex.loguploader.core.channel;

import com.calverex.loguploader.core.Event;
import com.calverex.loguploader.core.worker.DotDogLogLocalWorker;

public class LogFileChannel implements IEventChannel {
    private final DotDogLogLocalWorker.IDotDogLog log;

    public LogFileChannel(DotDogLogLocalWorker.IDotDogLog log) {
        this.log = log;
    }

    @Override
    public void outputLog(Event event) {
        log.send(event);
    }
}
