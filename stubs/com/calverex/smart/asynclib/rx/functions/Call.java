// Stand-in for the SDK async library's action: the work a step does, giving its result.
package com.calverex.smart.asynclib.rx.functions;

public interface Call<T> {
    T call();
}
