package com.as.interfaces;

public interface NarrationListener {
}
