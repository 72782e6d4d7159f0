package com.as.interfaces;

public interface SettingListener {
}
