// Stand-in for the IoT SDK's page of share contacts: the contacts a device can be shared with.
package com.calverex.smart.device.share.bean;

import java.io.Serializable;
import java.util.List;

public class ShareDevicesContactListResultBean implements Serializable {
    /** One contact: its home (gid), user id, avatar, nickname and account name. */
    public static class ContactBean implements Serializable {
        public long gid;
        public String uid;
        public String headPic;
        public String name;
        public String username;
    }

    public List<ContactBean> list;
}
