package com.as.interfaces;

public interface ItemDeleteListener {
}
