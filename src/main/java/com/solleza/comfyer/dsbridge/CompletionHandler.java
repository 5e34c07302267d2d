/*
 * Declares callbacks to complete with or without a T value, or to send T progress data.
 */
package com.solleza.comfyer.dsbridge;

public interface CompletionHandler<T> {
    void complete();
    void complete(T retValue);
    void setProgressData(T value);
}
