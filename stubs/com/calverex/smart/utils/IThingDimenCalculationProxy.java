// Stand-in for the IoT SDK's dimension calculation hook: a dimension expression to dp.
package com.calverex.smart.utils;

public interface IThingDimenCalculationProxy {
    float getDimen(String dimenExp);
}
