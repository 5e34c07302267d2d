/*
 * An empty final class with no members or behavior.
 */
package com.calverex.loguploader.core.log;

public final class LogFilePlaceholder {
}
