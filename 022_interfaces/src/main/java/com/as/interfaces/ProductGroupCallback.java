package com.as.interfaces;

public interface ProductGroupCallback {
}
