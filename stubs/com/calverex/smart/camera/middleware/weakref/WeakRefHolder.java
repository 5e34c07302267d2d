// Stand-in for the camera SDK's WeakRefHolder: keeps the callbacks of its pending calls referenced
// (the callers hand the engine weak references to them) until they answer.
package com.calverex.smart.camera.middleware.weakref;

public interface WeakRefHolder {
    void addRef(Object ref);

    void removeRef(Object ref);
}
