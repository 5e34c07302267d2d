// Stand-in for the IoT SDK family module's IFamilyRoomUseCase: the rooms of a home and the devices
// and groups in them (served by the module's FamilyRoomUseCaseImpl).
package com.calverex.smart.family.usecase.interf;

import com.calverex.smart.family.base.BizResponseData;
import com.calverex.smart.family.bean.DeviceInRoomBean;
import com.calverex.smart.family.bean.RoomCheckBean;
import com.calverex.smart.family.bean.TRoomBean;
import com.calverex.smart.family.callback.IFamilyDataCallback;

import java.util.List;

public interface IFamilyRoomUseCase extends BaseUseCase {
    void moveRoomDevGroupList(long roomId, List<DeviceInRoomBean> deviceAndGroupInRoomBeans, IFamilyDataCallback<Boolean> listener);

    void addDeviceInRoom(long roomId, String deviceId, IFamilyDataCallback<Boolean> listener);

    void addGroupInRoom(long roomId, long groupId, IFamilyDataCallback<Boolean> listener);

    void getRoomList(long homeId, boolean forceRefresh, IFamilyDataCallback<BizResponseData<List<TRoomBean>>> listener);

    void sortRoom(long homeId, List<Long> roomIdList, IFamilyDataCallback<Boolean> listener);

    void getRecommendRoomList(int type, IFamilyDataCallback<BizResponseData<List<RoomCheckBean>>> listener);

    void addRoom(long homeId, String roomName, IFamilyDataCallback<BizResponseData<TRoomBean>> listener);

    void updateRoom(long roomId, String name, IFamilyDataCallback<Boolean> listener);

    void removeRoom(long homeId, long roomId, IFamilyDataCallback<Boolean> listener);

    void removeDeviceFromRoom(long roomId, String deviceId, IFamilyDataCallback<Boolean> listener);

    void removeGroupFromRoom(long roomId, long groupId, IFamilyDataCallback<Boolean> listener);
}
