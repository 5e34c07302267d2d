/*
 * Models one channel message: protocol, type, sender, target, sequence number, a list of device
 * status entries and an optional map of extras.
 */
package com.calverex.sdk.yu.bean;

import androidx.annotation.Keep;

import com.calverex.sdk.yu.api.bean.YuChannelDevStatusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class YuMessage {
    public int protocol;
    public String type;
    public String from;
    public String target;
    public long seq;
    public int v;
    public List<YuChannelDevStatusBean> data;
    public Map<String, Object> ext;

    public YuMessage() {
    }

    public YuMessage(int protocol, String type) {
        this.protocol = protocol;
        this.type = type;
    }

    /**
     * The ext map is created on the first put, so it stays null on messages that never received an
     * extra and readers must check for null. A repeated key replaces the earlier value.
     */
    public void putExt(String key, Object value) {
        if (this.ext == null) {
            this.ext = new HashMap<>();
        }
        this.ext.put(key, value);
    }

    @Override
    public String toString() {
        return "YuMessage{" +
                "protocol=" + protocol +
                ", type='" + type + '\'' +
                ", from='" + from + '\'' +
                ", target='" + target + '\'' +
                ", seq=" + seq +
                ", v=" + v +
                ", data=" + data +
                ", ext=" + ext +
                '}';
    }
}
