/*
 * Registers, through the ThingOptimusService annotation, an IOptimus implementation whose init
 * does nothing and which reports the fixed identifier "0" and version "6.0.0".
 */
package com.calverex.smart.home.sdk;

import android.content.Context;

import com.calverex.smart.expansion.sdk.IOptimus;
import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

@ThingOptimusService({IOptimus.class})
public class OptimusManager extends AbstractOptimusManager implements IOptimus {
    @Override
    public void init(Context context) {

    }

    @Override
    public Object identifier() {
        return "0";
    }

    @Override
    public String version() {
        return "6.0.0";
    }
}
