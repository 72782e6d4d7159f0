package com.as.interfaces;

public interface FlagHandler {
}
