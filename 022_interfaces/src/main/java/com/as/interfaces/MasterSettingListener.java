package com.as.interfaces;

/**
 * Marker: master setting listener.
 */
public interface MasterSettingListener {
}
