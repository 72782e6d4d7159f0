package com.as.interfaces;

/**
 * Marker: setting listener, implemented by PersonnelInfoDialog.
 */
public interface SettingListener extends CacheListener {
}
