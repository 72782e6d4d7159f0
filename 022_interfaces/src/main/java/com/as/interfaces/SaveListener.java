package com.as.interfaces;

public interface SaveListener {
}
