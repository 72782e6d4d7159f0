package com.as.interfaces;

public interface MasterSettingListener {
}
