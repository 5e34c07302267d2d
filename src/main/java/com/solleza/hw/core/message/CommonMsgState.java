package com.solleza.hw.core.message;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/** A loading state for the pages of the given owners: shown while a request runs, then hidden. */
public class CommonMsgState {
    /**
     * Every owner gets the same state. The list is stored as given, not copied.
     */
    private final List<LifecycleOwner> owners;
    private final boolean loading;

    public CommonMsgState(List<LifecycleOwner> owners, boolean loading) {
        this.owners = owners;
        this.loading = loading;
    }

    public List<LifecycleOwner> getOwners() {
        return owners;
    }

    public boolean isLoading() {
        return loading;
    }
}
