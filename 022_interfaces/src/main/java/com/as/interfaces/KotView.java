package com.as.interfaces;

public interface KotView {
}
