// Stand-in for the SDK's dynamic-resource API: the service that hands inflated views to the
// registered transformers. No implementation ships with the app, so a lookup finds none.
package com.calverex.android.dynamic_resource_api

import com.calverex.smart.api.service.MicroService

abstract class AbsTransformerManagerService : MicroService() {
    abstract fun register(transformer: ViewAttributesTransformer)
}
