// Stand-in for the SDK's ui-spec list: a row of a list.
package com.calverex.smart.uispec.list.bean;

public interface IUIItemBean {
}
