package com.as.interfaces;

/**
 * Master setting listener: told by the finance context when the master setting is modified.
 */
public interface MasterSettingListener {
    /** The master setting was modified; the finance context has already stored it. */
    void MasterSettingModifiedReceived(com.as.common.messages.MasterSetting setting);
}
