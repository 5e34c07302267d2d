// Stand-in for the IoT SDK's ProcessGroupResult: how far a group's devices have been added or
// removed (the device reached, of size devices).
package com.calverex.group_usecase_api.core.result;

public class ProcessGroupResult implements IGroupResult {
    private final int size;
    private int process;

    public ProcessGroupResult(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }
}
