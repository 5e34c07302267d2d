/*
 * Subclasses UnPeekLiveData without changes, under a project-local name.
 */
package com.solleza.hw.core.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class EventLiveData<T>:UnPeekLiveData<T>(){
}
