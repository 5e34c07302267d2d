package com.solleza.hw.core.message;

import androidx.lifecycle.LifecycleOwner;

import com.solleza.hw.core.base.BaseViewModel;

/** Hands UI states to the pages they are meant for: a view model's page shows or hides its loading. */
public class UiMessageManager {
    private static final UiMessageManager INSTANCE = new UiMessageManager();

    public static UiMessageManager getInstance() {
        return INSTANCE;
    }

    public void sendMessage(CommonMsgState state) {
        // Owners that are not a BaseViewModel are skipped, and an empty list does nothing.
        for (LifecycleOwner owner : state.getOwners()) {
            if (owner instanceof BaseViewModel) {
                if (state.isLoading()) {
                    ((BaseViewModel) owner).showLoading();
                } else {
                    ((BaseViewModel) owner).dismissLoading();
                }
            }
        }
    }
}
