package com.as.interfaces;

public interface RequestListener {
}
