// Stand-in for the SDK's bean of what the cloud reads from a scanned code.
package com.calverex.stencil.bean.scan;

public class ScanBean {
}
