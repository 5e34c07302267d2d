/*
 * Abstract Service with no members; subclasses still implement onBind.
 */
package com.solleza.comfyer.base

import android.app.Service

abstract class BaseService : Service() {
}
