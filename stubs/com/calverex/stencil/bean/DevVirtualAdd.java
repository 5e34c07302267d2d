// Stand-in for the SDK's bean of a virtual device the cloud adds.
package com.calverex.stencil.bean;

public class DevVirtualAdd {
}
