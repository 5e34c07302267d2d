// Stand-in for the SDK's ui-spec search list: an entry with the name shown and the names a search
// matches.
package com.calverex.smart.uispecs.component.searchview;

public interface ISearchBean {
    String getShowName();

    String[] getFilterName();
}
