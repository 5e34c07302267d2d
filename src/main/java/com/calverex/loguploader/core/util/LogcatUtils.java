/*
 * Captures the device log by running the logcat command in a child process and returning its
 * output as one string. The -d flag makes logcat dump the selected buffer and exit, so reading its
 * output to the end terminates.
 */
package com.calverex.loguploader.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LogcatUtils {
    /**
     * 获取主日志缓冲区
     */
    public static String readMainLog() {
        return runLogcatCommand("logcat -v time -b main -d");
    }

    /**
     * 获取事件日志缓冲区
     */
    public static String readEventsLog() {
        return runLogcatCommand("logcat -v time -b events -d");
    }

    /**
     * 获取无线电日志缓冲区
     */
    public static String readRadioLog() {
        return runLogcatCommand("logcat -v time -b radio -d");
    }

    /**
     * Returns every output line with a newline ending, or an empty string if the command cannot
     * start or reading fails. The finally block closes the stream and destroys the process even
     * after the early return.
     */
    public static String runLogcatCommand(String cmd) {
        StringBuilder logs = new StringBuilder();
        Process process = null;
        InputStream inputStream = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            inputStream = process.getInputStream();
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), 1024);
                String line;
                while ((line = reader.readLine()) != null) {
                    logs.append(line).append("\n");
                }
                return logs.toString();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return "";
    }
}
