/*
 * Plugin contract: it lists extra channels through getExtraShareChannels, receives the chosen
 * content through shareToExtraChannel, and reports a flag through isOverride.
 */
package com.calverex.smart.sharedevice.api.share;

import com.calverex.smart.sharedevice.api.bean.BaseShareChannel;
import com.calverex.smart.sharedevice.api.bean.ShareContentInfo;

import java.util.List;

/**
 * description:第三方分享插件, 提供额外的分享渠道, 并在设备分享时响应所选渠道的分享.
 */
public interface IThirdSharePlugin {

    boolean isOverride();

    void shareToExtraChannel(ShareContentInfo shareContentInfo);

    List<? extends BaseShareChannel> getExtraShareChannels();

}
