// Stand-in for the P2P module's IThingP2P, which ThingIPCSdk hands out: the P2P SDK's sessions, as
// the committed ThingP2PManager implements them over the native library.
package com.calverex.smart.p2p.api;

import com.calverex.smart.p2p.callback.IThingP2PCallback;
import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;

public interface IThingP2P {
    int activeCheck(int i);

    void addSessionStateChangeCallback(IThingP2PSessionStateChangeCallback callback);

    int closeAllSessions();

    int closePreConnect(String devId, int mode);

    int connect(String devId, String staticKey, String traceId, int role, int timeout);

    int connectBreak(String devId);

    String connectWithDevId(String devId, int role, int timeout, IThingP2PCallback callback);

    int deInit();

    int deInitP2P();

    void destroy();

    int disConnect(int netWork);

    void enableLogReport(boolean enabled);

    String getVersion();

    int init(String config);

    int initLogModule();

    int initP2P(String config);

    int init(String config, String appName, String version);

    int initP2P(String config, String appName, String version);

    String connect(String clientId, String staticKey, String traceId, int role, int timeout, IThingP2PCallback callback);

    String connect(String clientId, int role, int timeout, IThingP2PCallback callback);

    int disConnect(int netWork, boolean isDestroy);

    int recvData(int fd, int frameInfo, byte[] data, int length, int timeout);

    void removeSessionStateChangeCallback(IThingP2PSessionStateChangeCallback callback);

    int resendOffer(String str);

    int sendAuthorizationInfo(int fd, int authType, int timeout, String userName, String password, int cmdType);

    int sendData(int fd, int frameInfo, byte[] data, int length, int timeout);

    void setHttpProxy(IHttpProxy httpProxy);

    void setLogEnabled(boolean enabled);

    int setRemoteOnline(String str);

    int setSignaling(String str, int length);

    int startPreConnect(String str, String traceId);

    int uploadLog(int errCode, String fun);
}
