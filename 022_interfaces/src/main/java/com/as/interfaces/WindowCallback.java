package com.as.interfaces;

public interface WindowCallback {
}
