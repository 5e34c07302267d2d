// Stand-in for the JS bridge's base of the answers it gives a page's calls.
package com.calverex.smart.jsbridge.data;

public class ResponseData {
}
