package com.as.interfaces;

public interface InputCallback {
}
