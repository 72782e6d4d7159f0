package com.as.interfaces;

public interface ItemStatusListener {
}
