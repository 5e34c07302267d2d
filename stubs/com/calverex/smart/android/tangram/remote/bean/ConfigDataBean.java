// Stand-in for the tangram core's ConfigDataBean: the config centre's answer, one item for each
// config path that has an update.
package com.calverex.smart.android.tangram.remote.bean;

import java.util.ArrayList;
import java.util.List;

public class ConfigDataBean {
    private List<ReturnBeanItem> output = new ArrayList<>();

    public List<ReturnBeanItem> getOutput() {
        return output;
    }

    public void setOutput(List<ReturnBeanItem> output) {
        this.output = output;
    }
}
