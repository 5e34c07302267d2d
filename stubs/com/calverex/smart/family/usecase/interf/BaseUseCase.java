// Stand-in for the IoT SDK family module's BaseUseCase: a use case that is released when done.
package com.calverex.smart.family.usecase.interf;

public interface BaseUseCase {
    void onDestroy();
}
