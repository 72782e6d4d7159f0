package com.as.interfaces;

public interface RtgsListener {
}
