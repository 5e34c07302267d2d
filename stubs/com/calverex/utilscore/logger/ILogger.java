// Stand-in for the SDK's core-utils logger interface, which the app's start-up implements: the
// framework's log sink, and whether the app logs as in debug.
package com.calverex.utilscore.logger;

public interface ILogger extends com.calverex.smart.api.logger.ILogger {
    boolean isDebug();
}
