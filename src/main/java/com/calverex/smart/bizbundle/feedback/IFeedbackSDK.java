package com.calverex.smart.bizbundle.feedback;

/**
 * 反馈微服务出口
 */
public interface IFeedbackSDK {
}
