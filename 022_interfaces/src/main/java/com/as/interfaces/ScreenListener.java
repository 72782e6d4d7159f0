package com.as.interfaces;

public interface ScreenListener {
}
