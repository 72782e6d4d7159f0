package com.as.interfaces;

public interface ChargesListener {
}
