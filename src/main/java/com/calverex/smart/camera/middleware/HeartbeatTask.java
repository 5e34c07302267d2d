/*
 * Sends a "heartbeat" MQTT 308 message for a DoorBellCallTimer, then reposts itself on the timer's
 * handler every 10 seconds until it is removed from that handler.
 */
package com.calverex.smart.camera.middleware;

public final class HeartbeatTask implements Runnable {
    public final DoorBellCallTimer owner;

    public HeartbeatTask(DoorBellCallTimer doorBellCallTimer) {
        this.owner = doorBellCallTimer;
    }

    @Override
    public final void run() {
        DoorBellManager.INSTANCE.sendMqtt308Message(owner, "heartbeat");
        owner.getUnusedHandler().postDelayed(this, 10000L);
    }
}
