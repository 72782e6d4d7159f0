package com.as.interfaces;

public interface FeeElementListener {
}
