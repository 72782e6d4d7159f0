package com.as.interfaces;

public interface SchemeEventListener {
}
