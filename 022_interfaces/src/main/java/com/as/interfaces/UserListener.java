package com.as.interfaces;

public interface UserListener {
}
