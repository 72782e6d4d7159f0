package com.as.interfaces;

public interface ItemGroupListener {
}
