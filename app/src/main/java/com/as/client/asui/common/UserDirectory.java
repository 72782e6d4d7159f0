package com.as.client.asui.common;

import com.as.common.messages.UserInfo;

import java.util.Vector;

/** The company's users as the finance report dialog lists them (= ClientDataCache.getUsers). */
public final class UserDirectory {
    private static UserDirectory instance;

    private UserDirectory() {
    }

    public static UserDirectory getInstance() {
        if (instance == null) {
            instance = new UserDirectory();
        }
        return instance;
    }

    public static Vector<UserInfo> getUsers() {
        return ClientDataCache.getInstance().getUsers();
    }
}
