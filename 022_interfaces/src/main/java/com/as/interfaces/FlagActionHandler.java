package com.as.interfaces;

public interface FlagActionHandler {
}
