// Stand-in for the JS bridge's asker of permissions on behalf of a component, which the host page
// may set on HybridContext; nothing in the build asks through it.
package com.calverex.smart.jsbridge.base;

public interface PermissionAwareInterceptor {
}
