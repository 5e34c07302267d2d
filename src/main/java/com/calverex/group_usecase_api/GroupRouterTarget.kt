/*
 * Holds compile-time string constants, grouped by their comments into new-group, edit-group, sig
 * mesh and mesh targets plus one extra key. Because they are const val, each value is inlined
 * where it is used, so changing one means rebuilding the callers.
 */
package com.calverex.group_usecase_api

object GroupRouterTarget {

    // star router target
    const val ACTIVITY_GROUP = "group"

    // new group
    const val ADD_GENERAL_GROUP = "add_general_group"
    const val ADD_WIFI_STANDARD_GROUP = "add_wifi_standard_group"

    // edit group
    const val EDIT_GENERAL_GROUP = "edit_general_group"
    const val EDIT_WIFI_STANDARD_GROUP = "edit_wifi_standard_group"

    // sig mesh standard group
    const val SIG_MESH_STANDARD_GROUP_ADD = "add_sigmesh_standard"
    const val SIG_MESH_STANDARD_GROUP_EDIT = "edit_sigmesh_standard"

    //mesh
    const val MESH_GROUP_ADD = "meshGroupAdd"
    const val MESH_GROUP_EDIT = "meshGroupEdit"
    const val MESH_LOCAL_GROUP = "meshLocalGroup"
    const val MESH_WIRE_LOCAL_GROUP = "meshWireLocalGroup"

    const val PRESENT_MESH_GROUP = "presentMeshGroup"

    // extra
    const val EXTRA_ZIGBEE_GROUP = "zigbee_pair"
}
