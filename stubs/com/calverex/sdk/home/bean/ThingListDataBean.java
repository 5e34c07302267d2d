// Stand-in for the IoT SDK's ThingListDataBean: what the cloud's batch answer holds of one home
// (its devices, groups, meshes, products, shared devices and groups, location, relation and device
// order), as the home loader parses it.
package com.calverex.sdk.home.bean;

import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ThingListDataBean {
    private List<DeviceRespBean> deviceRespBeen = new ArrayList<>();
    private List<GroupRespBean> groupBeen = new ArrayList<>();
    private List<BlueMeshBean> meshBeen = new ArrayList<>();
    private List<BlueMeshBean> sigMeshBeen = new ArrayList<>();
    private List<BeaconMeshBean> beacons = new ArrayList<>();
    private List<ProductBean> productBeen = new ArrayList<>();
    private List<DeviceRespBean> deviceRespShareList = new ArrayList<>();
    private List<GroupRespBean> groupRespShareList = new ArrayList<>();
    private HomeResponseBean homeResponseBean;
    private String relation;
    private List<DeviceSortResponseBean> deviceSortResponseBeans;

    public List<DeviceRespBean> getDeviceRespBeen() {
        return deviceRespBeen;
    }

    public void setDeviceRespBeen(List<DeviceRespBean> deviceRespBeen) {
        this.deviceRespBeen = deviceRespBeen;
    }

    /** Adds devices found elsewhere (the home's local devices). */
    public void addDevices(List<DeviceRespBean> devices) {
        if (devices != null) {
            deviceRespBeen.addAll(devices);
        }
    }

    public List<GroupRespBean> getGroupBeen() {
        return groupBeen;
    }

    public void setGroupBeen(List<GroupRespBean> groupBeen) {
        this.groupBeen = groupBeen;
    }

    public List<BlueMeshBean> getMeshBeen() {
        return meshBeen;
    }

    public void setMeshBeen(List<BlueMeshBean> meshBeen) {
        this.meshBeen = meshBeen;
    }

    public List<BlueMeshBean> getSigMeshBeen() {
        return sigMeshBeen;
    }

    public void setSigMeshBeen(List<BlueMeshBean> sigMeshBeen) {
        this.sigMeshBeen = sigMeshBeen;
    }

    public List<BeaconMeshBean> getBeacons() {
        return beacons;
    }

    public void setBeacons(List<BeaconMeshBean> beacons) {
        this.beacons = beacons;
    }

    public List<ProductBean> getProductBeen() {
        return productBeen;
    }

    public void setProductBeen(List<ProductBean> productBeen) {
        this.productBeen = productBeen;
    }

    /** Adds products found elsewhere (those of the home's local devices). */
    public void addProducts(List<ProductBean> products) {
        if (products != null) {
            productBeen.addAll(products);
        }
    }

    public List<DeviceRespBean> getDeviceRespShareList() {
        return deviceRespShareList;
    }

    public void setDeviceRespShareList(List<DeviceRespBean> deviceRespShareList) {
        this.deviceRespShareList = deviceRespShareList;
    }

    public List<GroupRespBean> getGroupRespShareList() {
        return groupRespShareList;
    }

    public void setGroupRespShareList(List<GroupRespBean> groupRespShareList) {
        this.groupRespShareList = groupRespShareList;
    }

    public HomeResponseBean getHomeResponseBean() {
        return homeResponseBean;
    }

    public void setHomeResponseBean(HomeResponseBean homeResponseBean) {
        this.homeResponseBean = homeResponseBean;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<DeviceSortResponseBean> getDeviceSortResponseBeans() {
        return deviceSortResponseBeans;
    }

    public void setDeviceSortResponseBeans(List<DeviceSortResponseBean> deviceSortResponseBeans) {
        this.deviceSortResponseBeans = deviceSortResponseBeans;
    }
}
