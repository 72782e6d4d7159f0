package com.as.interfaces;

public interface OrderListener {
}
