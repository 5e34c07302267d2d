// Stand-in for the IoT cloud's family area (the real cloud is not available here): the members of
// each home of StandInCloud with their role, nickname and account, invitation codes, home details,
// rooms and the devices of each room. It answers the member API (getMemberInstance), the home data
// API (getDataInstance) and the home and room instances (newHomeInstance, newRoomInstance). An
// invitation code lets a second account join the home once; every answer is posted to the main
// looper by the cloud.
package com.calverex.smart.home.sdk;

import com.calverex.sdk.home.bean.InviteMessageBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.api.IThingRoom;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingRoomResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInFamily implements IThingHomeMember, IThingHomeDataManager {
    private static final String TAG = "StandInFamily";

    /** Member roles and invitation states, as the SDK reports them. */
    public static final int ROLE_MEMBER = 0;
    public static final int ROLE_ADMIN = 1;
    public static final int ROLE_OWNER = 2;
    private static final int ROLE_UNSET = -999;
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_ACCEPTED = 2;

    /** An invitation code is valid this long. */
    public static final long CODE_VALID_MS = 3 * 24 * 60 * 60 * 1000L;
    public static final String ERR_CODE_INVALID = "INVITATION_CODE_INVALID";
    public static final String ERR_NO_PERMISSION = "NO_PERMISSION";

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final StandInCloud cloud;
    private final SecureRandom random = new SecureRandom();
    private final List<Member> members = new ArrayList<>();
    private final List<Invitation> invitations = new ArrayList<>();
    /** Room id to the ids of its devices, in the room's order. */
    private final Map<Long, List<String>> roomDevices = new LinkedHashMap<>();
    private long nextMemberId = 5000;
    private long nextInvitationId = 1;

    private static final class Member {
        long memberId;
        long homeId;
        String uid;
        String account;
        String nickName;
        String countryCode;
        int role;
        int status;
    }

    private static final class Invitation {
        long invitationId;
        long homeId;
        String code;
        String name;
        int role = ROLE_MEMBER;
        long validUntil;
    }

    StandInFamily(StandInCloud cloud) {
        this.cloud = cloud;
    }

    /** Forgets every member, invitation and device. */
    void clear() {
        synchronized (cloud) {
            members.clear();
            invitations.clear();
            roomDevices.clear();
        }
    }

    /** The home as the given user sees it (own role and status, each room with its devices), or null if not one of theirs. */
    HomeBean asSeenBy(HomeBean home, String uid) {
        Member member = member(home.getHomeId(), uid);
        if (member == null) {
            return null;
        }
        home.setRole(member.role);
        home.setAdmin(member.role >= ROLE_ADMIN);
        home.setHomeStatus(member.status);
        home.setDeviceList(deviceList(home.getHomeId()));
        for (RoomBean room : home.getRooms()) {
            room.setDeviceList(getRoomDeviceList(room.getRoomId()));
        }
        return home;
    }

    /** The members of a home; its owner becomes its first member when the home is first seen. */
    private List<Member> members(long homeId) {
        List<Member> result = new ArrayList<>();
        for (Member m : members) {
            if (m.homeId == homeId) {
                result.add(m);
            }
        }
        String owner = cloud.ownerOf(homeId);
        if (result.isEmpty() && owner != null) {
            Member m = new Member();
            m.memberId = nextMemberId++;
            m.homeId = homeId;
            m.uid = owner;
            m.account = cloud.emailOf(owner);
            m.nickName = cloud.nameOf(owner);
            m.role = ROLE_OWNER;
            m.status = STATUS_ACCEPTED;
            members.add(m);
            result.add(m);
        }
        return result;
    }

    private Member member(long homeId, String uid) {
        for (Member m : members(homeId)) {
            if (m.uid.equals(uid)) {
                return m;
            }
        }
        return null;
    }

    private Member memberById(long memberId) {
        for (Member m : members) {
            if (m.memberId == memberId) {
                return m;
            }
        }
        return null;
    }

    /** The signed-in user's membership of the home if it may manage it (owner or admin), else null. */
    private Member manager(long homeId) {
        Member me = member(homeId, cloud.sessionUid());
        return me != null && me.status == STATUS_ACCEPTED && me.role >= ROLE_ADMIN ? me : null;
    }

    private static MemberBean toBean(Member m) {
        MemberBean bean = new MemberBean();
        bean.setHomeId(m.homeId);
        bean.setMemberId(m.memberId);
        bean.setUid(m.uid);
        bean.setNickName(m.nickName);
        bean.setAccount(m.account);
        bean.setCountryCode(m.countryCode);
        bean.setRole(m.role);
        bean.setAdmin(m.role >= ROLE_ADMIN);
        bean.setMemberStatus(m.status);
        return bean;
    }

    private void fail(IResultCallback callback, String code, String message) {
        L.w(TAG, code + ": " + message);
        cloud.answer(() -> callback.onError(code, message));
    }

    private <T> void fail(IThingDataCallback<T> callback, String code, String message) {
        L.w(TAG, code + ": " + message);
        cloud.answer(() -> callback.onError(code, message));
    }

    private void done(IResultCallback callback) {
        cloud.answer(callback::onSuccess);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- Members (ThingHomeSdk.getMemberInstance()) ----

    @Override
    public void addMember(MemberWrapperBean wrapper, IThingDataCallback<MemberBean> callback) {
        MemberBean result;
        synchronized (cloud) {
            if (manager(wrapper.getHomeId()) == null) {
                fail(callback, ERR_NO_PERMISSION, "Only the owner or an admin adds members");
                return;
            }
            String uid = cloud.uidOf(wrapper.getAccount());
            if (uid == null) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "The account does not exist");
                return;
            }
            if (member(wrapper.getHomeId(), uid) != null) {
                fail(callback, StandInCloud.ERR_IS_EXISTS, "The account is already a member");
                return;
            }
            Member m = new Member();
            m.memberId = nextMemberId++;
            m.homeId = wrapper.getHomeId();
            m.uid = uid;
            m.account = cloud.emailOf(uid);
            m.nickName = blank(wrapper.getNickName()) ? m.account : wrapper.getNickName();
            m.countryCode = wrapper.getCountryCode();
            m.role = wrapper.getRole() == ROLE_UNSET
                    ? (wrapper.isAdmin() ? ROLE_ADMIN : ROLE_MEMBER)
                    : Math.min(wrapper.getRole(), ROLE_ADMIN);
            m.status = wrapper.isAutoAccept() ? STATUS_ACCEPTED : STATUS_WAITING;
            members.add(m);
            result = toBean(m);
        }
        cloud.answer(() -> callback.onSuccess(result));
    }

    @Override
    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        List<MemberBean> result = new ArrayList<>();
        synchronized (cloud) {
            Member me = member(homeId, cloud.sessionUid());
            if (me == null) {
                L.w(TAG, ERR_NO_PERMISSION + ": not a member of home " + homeId);
                cloud.answer(() -> callback.onError(ERR_NO_PERMISSION, "Not a member of the home"));
                return;
            }
            for (Member m : members(homeId)) {
                result.add(toBean(m));
            }
        }
        cloud.answer(() -> callback.onSuccess(result));
    }

    @Override
    public void updateMember(MemberWrapperBean wrapper, IResultCallback callback) {
        synchronized (cloud) {
            Member m = memberById(wrapper.getMemberId());
            if (m == null) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "No such member");
                return;
            }
            boolean self = m.uid.equals(cloud.sessionUid());
            Member manager = manager(m.homeId);
            boolean roleChange = wrapper.getRole() != ROLE_UNSET && wrapper.getRole() != m.role;
            if ((manager == null && !self) || (roleChange
                    && (manager == null || m.role == ROLE_OWNER || manager.role <= m.role && !self))) {
                fail(callback, ERR_NO_PERMISSION, "Not allowed to change this member");
                return;
            }
            if (!blank(wrapper.getNickName())) {
                m.nickName = wrapper.getNickName().trim();
            }
            if (roleChange) {
                m.role = Math.min(wrapper.getRole(), ROLE_ADMIN);
            }
        }
        done(callback);
    }

    /** Removes a member; a member removing itself leaves the home. The owner is not removed. */
    @Override
    public void removeMember(long memberId, IResultCallback callback) {
        synchronized (cloud) {
            Member m = memberById(memberId);
            if (m == null) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "No such member");
                return;
            }
            boolean self = m.uid.equals(cloud.sessionUid());
            Member manager = manager(m.homeId);
            if (m.role == ROLE_OWNER || (!self && (manager == null || manager.role <= m.role
                    && manager.role != ROLE_OWNER))) {
                fail(callback, ERR_NO_PERMISSION, "Not allowed to remove this member");
                return;
            }
            members.remove(m);
        }
        done(callback);
    }

    @Override
    public void getInvitationMessage(long homeId, IThingDataCallback<InviteMessageBean> callback) {
        InviteMessageBean result = new InviteMessageBean();
        synchronized (cloud) {
            if (manager(homeId) == null) {
                fail(callback, ERR_NO_PERMISSION, "Only the owner or an admin invites");
                return;
            }
            Invitation inv = new Invitation();
            inv.invitationId = nextInvitationId++;
            inv.homeId = homeId;
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            inv.code = code.toString();
            inv.validUntil = System.currentTimeMillis() + CODE_VALID_MS;
            invitations.add(inv);
            HomeBean home = cloud.home(homeId);
            result.setInvitationId(inv.invitationId);
            result.setInvitationCode(inv.code);
            result.setValidTime(inv.validUntil);
            result.setInvitationMsgContent("You are invited to join the home \""
                    + (home == null ? "" : home.getName()) + "\". Invitation code: " + inv.code);
            L.i(TAG, "invitation code for home " + homeId + ": " + inv.code);
        }
        cloud.answer(() -> callback.onSuccess(result));
    }

    private Invitation invitation(long invitationId) {
        for (Invitation inv : invitations) {
            if (inv.invitationId == invitationId) {
                return inv;
            }
        }
        return null;
    }

    @Override
    public void cancelMemberInvitationCode(long invitationId, IResultCallback callback) {
        synchronized (cloud) {
            Invitation inv = invitation(invitationId);
            if (inv == null || manager(inv.homeId) == null) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "No such invitation");
                return;
            }
            invitations.remove(inv);
        }
        done(callback);
    }

    @Override
    public void updateInvitedMember(long invitationId, String name, int role,
                                    IResultCallback callback) {
        synchronized (cloud) {
            Invitation inv = invitation(invitationId);
            if (inv == null || manager(inv.homeId) == null) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "No such invitation");
                return;
            }
            inv.name = blank(name) ? inv.name : name.trim();
            inv.role = role == ROLE_UNSET ? inv.role : Math.min(Math.max(role, ROLE_MEMBER), ROLE_ADMIN);
        }
        done(callback);
    }

    /** Accepts or declines an invitation of the signed-in user to the home. */
    @Override
    public void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        synchronized (cloud) {
            Member me = member(homeId, cloud.sessionUid());
            if (me == null || me.status != STATUS_WAITING) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "No invitation to this home");
                return;
            }
            if (accept) {
                me.status = STATUS_ACCEPTED;
            } else {
                members.remove(me);
            }
        }
        done(callback);
    }

    /** Joins the signed-in user to the home of an invitation code; the code is spent. */
    void joinHomeByInviteCode(String code, IResultCallback callback) {
        synchronized (cloud) {
            String uid = cloud.sessionUid();
            Invitation found = null;
            Iterator<Invitation> it = invitations.iterator();
            while (it.hasNext()) {
                Invitation inv = it.next();
                if (inv.validUntil < System.currentTimeMillis() || cloud.home(inv.homeId) == null) {
                    it.remove();
                } else if (code != null && inv.code.equalsIgnoreCase(code.trim())) {
                    found = inv;
                }
            }
            if (uid == null || found == null) {
                fail(callback, ERR_CODE_INVALID, "The invitation code is wrong or has expired");
                return;
            }
            if (member(found.homeId, uid) != null) {
                fail(callback, StandInCloud.ERR_IS_EXISTS, "Already a member of the home");
                return;
            }
            invitations.remove(found);
            Member m = new Member();
            m.memberId = nextMemberId++;
            m.homeId = found.homeId;
            m.uid = uid;
            m.account = cloud.emailOf(uid);
            m.nickName = blank(found.name) ? cloud.nameOf(uid) : found.name;
            m.role = found.role;
            m.status = STATUS_ACCEPTED;
            members.add(m);
        }
        done(callback);
    }

    /** Whether the user is a member of the home, invited or joined. */
    boolean isMember(long homeId, String uid) {
        synchronized (cloud) {
            return uid != null && member(homeId, uid) != null;
        }
    }

    // ---- Devices (ThingHomeSdk.getDataInstance()) ----

    /** The devices of a home (kept by StandInDevices), in the order they joined it. */
    private List<DeviceBean> deviceList(long homeId) {
        return StandInDevices.getInstance().devicesOf(homeId);
    }

    /** The devices of a home by id. */
    private Map<String, DeviceBean> devices(long homeId) {
        Map<String, DeviceBean> result = new LinkedHashMap<>();
        for (DeviceBean d : deviceList(homeId)) {
            result.put(d.getDevId(), d);
        }
        return result;
    }

    public DeviceBean getDeviceBean(String devId) {
        return StandInDevices.getInstance().getDeviceBean(devId);
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        synchronized (cloud) {
            return deviceList(homeId);
        }
    }

    @Override
    public List<DeviceBean> getRoomDeviceList(long roomId) {
        List<DeviceBean> result = new ArrayList<>();
        synchronized (cloud) {
            Map<String, DeviceBean> home = devices(homeOfRoom(roomId));
            List<String> ids = roomDevices.get(roomId);
            if (home != null && ids != null) {
                int order = 0;
                for (String id : ids) {
                    DeviceBean d = home.get(id);
                    if (d != null) {
                        DeviceBean c = d;
                        c.setDisplayOrder(order++);
                        result.add(c);
                    }
                }
            }
        }
        return result;
    }

    // ---- Homes and rooms (ThingHomeSdk.newHomeInstance, newRoomInstance) ----

    private long homeOfRoom(long roomId) {
        for (long homeId : cloud.homeIds()) {
            HomeBean home = cloud.home(homeId);
            for (RoomBean room : home.getRooms()) {
                if (room.getRoomId() == roomId) {
                    return homeId;
                }
            }
        }
        return -1;
    }

    private RoomBean room(long roomId) {
        HomeBean home = cloud.home(homeOfRoom(roomId));
        if (home != null) {
            for (RoomBean room : home.getRooms()) {
                if (room.getRoomId() == roomId) {
                    return room;
                }
            }
        }
        return null;
    }

    /** Puts the rooms of the home in the order of the ids; rooms not named keep their place after. */
    private boolean sortRooms(long homeId, List<Long> idList) {
        HomeBean home = cloud.home(homeId);
        if (home == null || manager(homeId) == null || idList == null) {
            return false;
        }
        List<RoomBean> sorted = new ArrayList<>();
        for (Long id : idList) {
            for (RoomBean room : home.getRooms()) {
                if (id != null && room.getRoomId() == id && !sorted.contains(room)) {
                    sorted.add(room);
                }
            }
        }
        for (RoomBean room : home.getRooms()) {
            if (!sorted.contains(room)) {
                sorted.add(room);
            }
        }
        home.setRooms(sorted);
        return true;
    }

    void sortRoomList(long homeId, List<Long> idList, IResultCallback callback) {
        synchronized (cloud) {
            if (!sortRooms(homeId, idList)) {
                fail(callback, ERR_NO_PERMISSION, "Not allowed to sort the rooms of this home");
                return;
            }
        }
        done(callback);
    }

    IThingHome newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    IThingRoom newRoomInstance(long roomId) {
        return new Room(roomId);
    }

    private final class Home implements IThingHome {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        @Override
        public void getHomeDetail(IThingHomeResultCallback callback) {
            HomeBean result;
            String uid;
            synchronized (cloud) {
                uid = cloud.liveUid();
                HomeBean home = cloud.home(homeId);
                result = home == null || uid == null ? null
                        : asSeenBy(StandInCloud.copy(home), uid);
            }
            if (uid == null) {
                L.w(TAG, StandInCloud.ERR_SESSION_LOSS + ": home " + homeId);
                cloud.answer(() -> callback.onError(StandInCloud.ERR_SESSION_LOSS, "The session has ended"));
            } else if (result == null) {
                L.w(TAG, StandInCloud.ERR_NOT_EXISTS + ": home " + homeId);
                cloud.answer(() -> callback.onError(StandInCloud.ERR_NOT_EXISTS, "No such home"));
            } else {
                cloud.answer(() -> callback.onSuccess(result));
            }
        }

        @Override
        public void updateHome(String name, double lon, double lat, String geoName,
                               List<String> rooms, IResultCallback callback) {
            updateHome(name, lon, lat, geoName, rooms, false, callback);
        }

        @Override
        public void updateHome(String name, double lon, double lat, String geoName,
                               List<String> rooms, boolean overWriteRoom, IResultCallback callback) {
            synchronized (cloud) {
                HomeBean home = cloud.home(homeId);
                if (home == null || manager(homeId) == null) {
                    fail(callback, ERR_NO_PERMISSION, "Not allowed to change this home");
                    return;
                }
                if (blank(name)) {
                    fail(callback, StandInCloud.ERR_PARAM, "Empty home name");
                    return;
                }
                home.setName(name.trim());
                home.setLon(lon);
                home.setLat(lat);
                home.setGeoName(geoName);
                if (rooms != null && overWriteRoom) {
                    List<RoomBean> kept = new ArrayList<>();
                    for (RoomBean room : home.getRooms()) {
                        if (rooms.contains(room.getName())) {
                            kept.add(room);
                        } else {
                            roomDevices.remove(room.getRoomId());
                        }
                    }
                    home.setRooms(kept);
                }
                if (rooms != null) {
                    for (String roomName : rooms) {
                        boolean found = false;
                        for (RoomBean room : home.getRooms()) {
                            found |= room.getName().equals(roomName);
                        }
                        if (!found && !blank(roomName)) {
                            RoomBean room = new RoomBean();
                            room.setRoomId(cloud.newRoomId());
                            room.setName(roomName.trim());
                            home.getRooms().add(room);
                        }
                    }
                }
            }
            done(callback);
        }

        @Override
        public void dismissHome(IResultCallback callback) {
            synchronized (cloud) {
                Member me = member(homeId, cloud.sessionUid());
                if (me == null || me.role != ROLE_OWNER) {
                    fail(callback, ERR_NO_PERMISSION, "Only the owner dismisses the home");
                    return;
                }
                for (RoomBean room : cloud.home(homeId).getRooms()) {
                    roomDevices.remove(room.getRoomId());
                }
                members.removeIf(m -> m.homeId == homeId);
                invitations.removeIf(inv -> inv.homeId == homeId);
                cloud.removeHome(homeId);
            }
            done(callback);
        }

        @Override
        public void addRoom(String name, IThingRoomResultCallback callback) {
            RoomBean result = new RoomBean();
            synchronized (cloud) {
                HomeBean home = cloud.home(homeId);
                String error = home == null || manager(homeId) == null ? ERR_NO_PERMISSION
                        : blank(name) ? StandInCloud.ERR_PARAM : null;
                if (error != null) {
                    L.w(TAG, error + ": addRoom to home " + homeId);
                    cloud.answer(() -> callback.onError(error, ERR_NO_PERMISSION.equals(error)
                            ? "Not allowed to change this home" : "Empty room name"));
                    return;
                }
                RoomBean room = new RoomBean();
                room.setRoomId(cloud.newRoomId());
                room.setName(name.trim());
                home.getRooms().add(room);
                result.setRoomId(room.getRoomId());
                result.setName(room.getName());
            }
            cloud.answer(() -> callback.onSuccess(result));
        }

        @Override
        public void removeRoom(long roomId, IResultCallback callback) {
            new Room(roomId).removeRoom(callback);
        }

        @Override
        public void sortRoom(List<Long> idList, IResultCallback callback) {
            sortRoomList(homeId, idList, callback);
        }

        @Override
        public HomeBean getHomeBean() {
            return cloud.home(homeId);
        }
    }

    private final class Room implements IThingRoom {
        private final long roomId;

        Room(long roomId) {
            this.roomId = roomId;
        }

        /** The room if the signed-in user may change it, else null after failing the callback. */
        private RoomBean editable(IResultCallback callback) {
            RoomBean room = room(roomId);
            if (room == null) {
                fail(callback, StandInCloud.ERR_NOT_EXISTS, "No such room");
            } else if (manager(homeOfRoom(roomId)) == null) {
                fail(callback, ERR_NO_PERMISSION, "Not allowed to change this room");
                return null;
            }
            return room;
        }

        @Override
        public void updateRoom(String name, IResultCallback callback) {
            synchronized (cloud) {
                RoomBean room = editable(callback);
                if (room == null) {
                    return;
                }
                if (blank(name)) {
                    fail(callback, StandInCloud.ERR_PARAM, "Empty room name");
                    return;
                }
                room.setName(name.trim());
            }
            done(callback);
        }

        @Override
        public void removeRoom(IResultCallback callback) {
            synchronized (cloud) {
                RoomBean room = editable(callback);
                if (room == null) {
                    return;
                }
                cloud.home(homeOfRoom(roomId)).getRooms().remove(room);
                roomDevices.remove(roomId);
            }
            done(callback);
        }

        /** Moves a device of the room's home into this room, out of any other. */
        @Override
        public void addDevice(String devId, IResultCallback callback) {
            synchronized (cloud) {
                RoomBean room = editable(callback);
                if (room == null) {
                    return;
                }
                long homeId = homeOfRoom(roomId);
                Map<String, DeviceBean> home = devices(homeId);
                if (home == null || !home.containsKey(devId)) {
                    fail(callback, StandInCloud.ERR_NOT_EXISTS, "No such device in the home");
                    return;
                }
                for (List<String> ids : roomDevices.values()) {
                    ids.remove(devId);
                }
                roomDevices.computeIfAbsent(roomId, id -> new ArrayList<>()).add(devId);
            }
            done(callback);
        }

        @Override
        public void removeDevice(String devId, IResultCallback callback) {
            synchronized (cloud) {
                RoomBean room = editable(callback);
                if (room == null) {
                    return;
                }
                List<String> ids = roomDevices.get(roomId);
                if (ids == null || !ids.remove(devId)) {
                    fail(callback, StandInCloud.ERR_NOT_EXISTS, "The device is not in the room");
                    return;
                }
            }
            done(callback);
        }

        /** Orders the devices of the room as listed; devices not listed keep their place after. */
        @Override
        public void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> devIds, IResultCallback callback) {
            synchronized (cloud) {
                if (editable(callback) == null) {
                    return;
                }
                List<String> ids = roomDevices.computeIfAbsent(roomId, id -> new ArrayList<>());
                List<String> sorted = new ArrayList<>();
                for (DeviceAndGroupInRoomBean entry : devIds) {
                    String id = entry.getId();
                    if (ids.contains(id) && !sorted.contains(id)) {
                        sorted.add(id);
                    }
                }
                for (String id : ids) {
                    if (!sorted.contains(id)) {
                        sorted.add(id);
                    }
                }
                roomDevices.put(roomId, sorted);
            }
            done(callback);
        }
    }

    @Override
    public void sendCommand(String devId, Map<String, ?> dps, IResultCallback callback) {
        StandInDevices.getInstance().sendCommand(devId, dps, callback);
    }

    @Override
    public HomeBean getHomeBean(long homeId) {
        synchronized (cloud) {
            HomeBean home = cloud.home(homeId);
            if (home != null) {
                home.setDeviceList(deviceList(homeId));
            }
            return home;
        }
    }

    /** The room that holds a device (the group module's room names), or null. */
    @Override
    public RoomBean getDeviceRoomBean(String devId) {
        synchronized (cloud) {
            for (Map.Entry<Long, List<String>> entry : roomDevices.entrySet()) {
                if (entry.getValue().contains(devId)) {
                    return room(entry.getKey());
                }
            }
        }
        return null;
    }
}
