package com.as.interfaces;

public interface ModifyHandler {
}
