package com.as.interfaces;

public interface DetailListener {
}
