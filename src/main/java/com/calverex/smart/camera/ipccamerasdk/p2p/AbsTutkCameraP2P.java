/*
 * Gives concrete camera classes a base for ICameraP2P in which many optional features have empty
 * bodies or fixed results, so a subclass overrides only what it supports. Void defaults do nothing
 * and never invoke their callbacks, so a caller waiting on one gets no reply. Value defaults
 * return -1, 0, false or null. Two overloads forward to another method:
 * removeOnP2PCameraListener(l) drops the listener and calls the no-argument form, and
 * disconnect(boolean, callBack) drops the flag and calls disconnect(callBack). connect,
 * disconnect(callBack), startPreview, connectPlayback, setSupportAov and setAudioEffect get no
 * body here, so every concrete subclass must supply them. The raw ICameraP2P type is implemented,
 * so T is erased to Object.
 */
package com.calverex.smart.camera.ipccamerasdk.p2p;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;

import java.util.concurrent.Executor;

@Keep
public abstract class AbsTutkCameraP2P implements ICameraP2P {

    /**
     * No-op: the callback is never called, and the same holds for every empty method below that
     * takes one.
     */
    @Override
    public void stopVideoTalk(OperationDelegateCallBack callBack) {
    }

    @Override
    public void startVideoTalk(OperationDelegateCallBack callBack){

    }

    @Override
    public void setSmartRectFeatures(String features) {

    }

    @Override
    public void setDeviceFeatures(String features) {

    }

    @Override
    public void isEchoData(boolean isEcho) {

    }

    @Override
    public void setEnableIVA(boolean enableIVA) {
    }

    /**
     * The AEC, AGC and NS switches ignore both the flag and the callback.
     */
    @Override
    public void enableAudioAEC(boolean enable, OperationDelegateCallBack callBack) {

    }

    @Override
    public void enableAudioAGC(boolean enable, OperationDelegateCallBack callBack) {

    }

    @Override
    public void enableAudioNS(boolean enable, OperationDelegateCallBack callBack) {

    }

    @Override
    public void pauseVideoTalk(OperationDelegateCallBack callback) {

    }

    @Override
    public void resumeVideoTalk(OperationDelegateCallBack callback) {

    }

    @Override
    public void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor) {

    }

    @Override
    public void unregisterSpeakerEchoProcessor() {

    }

    /**
     * Both registration methods are empty, so a subclass that does not override them never
     * receives connection events.
     */
    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener mOnP2PCameraListener) {

    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener l) {
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener l) {
        // The listener argument is ignored, so overriding only the no-argument form covers both
        // calls.
        removeOnP2PCameraListener();
    }

    @Override
    public void removeOnP2PCameraListener() {
    }

    @Override
    public void startPlayBackDownload(int startTime, int stopTime, String folder, String fileName, OperationDelegateCallBack successDelegate, ProgressCallBack progressDelegate, OperationDelegateCallBack finishDelegate) {

    }

    @Override
    public void pausePlayBackDownload(OperationDelegateCallBack callBack) {

    }

    @Override
    public void resumePlayBackDownload(OperationDelegateCallBack callBack) {

    }

    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack callBack) {

    }

    @Override
    public int startRecordWithFilePath(String folder, String filename, OperationDelegateCallBack successDelegate) {
        // The -1 here is the same result that snapshot, switchCamera and both video capture
        // methods give for a feature this base does not provide.
        return -1;
    }

    @Override
    public void setHttpProxy(IHttpProxy httpProxy) {

    }

    @Override
    public void queryAlbumFileIndex(String date, OperationDelegateCallBack callBack) {

    }

    @Override
    public Executor getExecutor() {
        // Callers must handle null, since no executor exists unless a subclass returns one.
        return null;
    }

    @Override
    public void startDownloadAlbumFile(String date, String fileBasePath, String fileNumArr, boolean isDownloadThumb, OperationDelegateCallBack callBack, ProgressCallBack progressDelegate, FileDownLoadProgressCallBack fileDownLoadProgress, FileDownloadFinishCallBack finishCallBack) {

    }

    @Override
    public void cancelDownloadAlbumFile(OperationDelegateCallBack callBack) {

    }

    @Override
    public void downloadPlaybackEventImage(int startTime, int stopTime, String fileBasePath, String fileName, OperationDelegateCallBack callBack) {

    }

    @Override
    public void deleteAlbumFile(String date, String fileNumberList, OperationDelegateCallBack finishDelegate, OperationDelegateCallBack errorDelegate) {

    }

    @Override
    public double getVideoBitRateKbps() {
        // Reports 0 kbps, so a rate display shows zero rather than failing.
        return 0;
    }

    @Override
    public void deletePlaybackDataByDay(String strDay, OperationDelegateCallBack successDelegate, OperationDelegateCallBack failDelegate)  {

    }

    @Override
    public void deletePlaybackDataByFragments(String dayOfMonth, OperationDelegateCallBack successDelegate, OperationDelegateCallBack failDelegate)  {

    }

    @Override
    @MainThread
    public int switchCamera() {
        return -1;
    }

    /**
     * Does not fall back to connect, so a subclass that relies on connect2 must override it.
     */
    @Override
    public void connect2(OperationDelegateCallBack callBack){


    }

    @Override
    public void disconnect(boolean disableBLETransfer, OperationDelegateCallBack callBack){
        // The disableBLETransfer flag is dropped and the call goes to the one-argument disconnect,
        // which the subclass must implement.
        disconnect(callBack);

    }

    @Override
    public void destroyCameraView() {

    }

    @Override
    public void setEchoData(boolean isEcho){

    }

    @Override
    public void sendAudioTalkData(byte[] data, int length){

    }


    @Override
    public int snapshot(String path, String defName, Context context, OperationDelegateCallBack successDelegate) {
        return -1;
    }

    @Override
    public void setLoudSpeakerStatus(boolean isOpenSpeaker) {

    }

    @Override
    public boolean getLinkedToNvr() {
        // Reports no NVR link. linkToNvr and unLinkToNvr below are empty, so this stays false
        // unless a subclass overrides all three.
        return false;
    }

    @Override
    public void linkToNvr(String camDevId, String nvrDevId, int nvrMode, int sessionID, String pwd, String mRtspUrl, OperationDelegateCallBack callBack) {

    }


    @Override
    public void unLinkToNvr() {

    }

    /**
     * Empty, so a subclass that holds modules to release must override it.
     */
    @Override
    public void deAllModules(){

    }

    @Override
    public void switchChannel(int channelId, OperationDelegateCallBack callBack) {

    }

    @Override
    public void setPlayBackSpeed(int speedType, OperationDelegateCallBack callBack) {

    }

    @Override
    @MainThread
    public int startVideoCapture(int width, int height, int fps) {
        return -1;
    }

    @Override
    public int stopVideoCapture() {
        return -1;
    }
}
