package com.calverex.smart.sdk.api;

/**
 * <em>IMultiModeParallelExtListener</em> listen to multi mode parallel activator error with extra info
 */
public interface IMultiModeParallelExtListener extends IMultiModeParallelListener {


    /**
     * This default does nothing, so implementers only see errors through the four-argument
     * overload below.
     */
    @Override
    default void onError(String uuid, String errorCode, String errorMsg){
        return;
    }

    /**
     * called on an error with extra info
     *
     * @param extra extra info of the error
     */
    void onError(String uuid, String errorCode, String errorMsg, Object extra);
}
