// Stand-in for the SDK's dimension proxy: resolves a dimension expression in place of the theme.
package com.calverex.smart.utils;

public interface IThingDimenCalculationProxy {
    float getDimen(String dimenExp);
}
