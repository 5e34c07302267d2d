// Stand-in for the IoT SDK's IUserDomainPlugin: the user's cloud domains (no member called).
package com.calverex.smart.interior.api;

public interface IUserDomainPlugin {
}
