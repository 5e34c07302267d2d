package com.tuya.smart.device.sharedevice.sdk.utils;

import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean;
import com.calverex.smart.device.share.bean.SharedUserInfoExtBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.device.sharedevice.sdk.bean.ShareMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts three kinds of contact or shared-user beans into ShareMember objects. Each list method
 * builds a new ArrayList and runs the matching single-bean method on every element in order, so
 * the result has the same length and order as the input. The single-bean methods fill different
 * subsets of ShareMember fields and leave the rest at their defaults.
 */
public class BeanConversionUtil {

    /**
     * A null list throws NullPointerException from the loop, and an empty list gives an empty
     * result; a null element fails inside ContactBeanToShareMember.
     */
    public static List<ShareMember> ContactBeanListToShareMemberList(List<ShareDevicesContactListResultBean.ContactBean> contactBeans) {
        List<ShareMember> result = new ArrayList<>();
        for (ShareDevicesContactListResultBean.ContactBean contactBean : contactBeans) {
            ShareMember shareMember = BeanConversionUtil.ContactBeanToShareMember(contactBean);
            result.add(shareMember);
        }
        return result;
    }

    public static ShareMember ContactBeanToShareMember(ShareDevicesContactListResultBean.ContactBean contactBean) {
        // shareMode and endTime are never set here, so members built from contacts keep mode 0 and
        // a null end time.
        ShareMember shareMember = new ShareMember();
        shareMember.setMemberId(Long.valueOf(contactBean.gid));
        shareMember.setUid(contactBean.uid);
        shareMember.setIconUrl(contactBean.headPic);
        shareMember.setNickName(contactBean.name);
        shareMember.setUserName(contactBean.username);
        return shareMember;
    }

    public static List<ShareMember> InfoExtBeanListToShareMemberList(List<SharedUserInfoExtBean> sharedUserInfoExtBeans) {
        List<ShareMember> result = new ArrayList<>();
        for (SharedUserInfoExtBean contactBean : sharedUserInfoExtBeans) {
            ShareMember shareMember = BeanConversionUtil.InfoExtBeanToShareMember(contactBean);
            result.add(shareMember);
        }
        return result;
    }

    /**
     * The only converter that sets shareMode and endTime; it fills every ShareMember field.
     */
    public static ShareMember InfoExtBeanToShareMember(SharedUserInfoExtBean sharedUserInfoExtBean) {
        ShareMember shareMember = new ShareMember();
        shareMember.setMemberId(sharedUserInfoExtBean.gid);
        shareMember.setShareMode(sharedUserInfoExtBean.shareMode);
        shareMember.setEndTime(sharedUserInfoExtBean.getEndTime());
        // The id becomes the uid text, e.g. 42 becomes "42".
        shareMember.setUid(String.valueOf(sharedUserInfoExtBean.id));
        shareMember.setIconUrl(sharedUserInfoExtBean.headPic);
        shareMember.setNickName(sharedUserInfoExtBean.name);
        shareMember.setUserName(sharedUserInfoExtBean.username);
        return shareMember;
    }

    public static List<ShareMember> SharedUserInfoBeanListToShareMemberList(List<SharedUserInfoBean> sharedUserInfoBeans) {
        List<ShareMember> result = new ArrayList<>();
        for (SharedUserInfoBean contactBean : sharedUserInfoBeans) {
            ShareMember shareMember = BeanConversionUtil.SharedUserInfoBeanToShareMember(contactBean);
            result.add(shareMember);
        }
        return result;
    }

    public static ShareMember SharedUserInfoBeanToShareMember(SharedUserInfoBean sharedUserInfoBean) {
        ShareMember shareMember = new ShareMember();
        shareMember.setMemberId(sharedUserInfoBean.getMemeberId());
        shareMember.setIconUrl(sharedUserInfoBean.getIconUrl());
        // nickName takes the remark name; uid, shareMode and endTime are left unset for these
        // members.
        shareMember.setNickName(sharedUserInfoBean.getRemarkName());
        shareMember.setUserName(sharedUserInfoBean.getUserName());
        return shareMember;
    }

}
