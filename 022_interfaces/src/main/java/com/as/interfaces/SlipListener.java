package com.as.interfaces;

public interface SlipListener {
}
