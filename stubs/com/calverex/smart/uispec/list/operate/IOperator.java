// Stand-in for the SDK's ui-spec list: wires a row's listeners when the row is bound.
package com.calverex.smart.uispec.list.operate;

public interface IOperator<V> {
    void listenerBind(V holder);
}
