package com.as.interfaces;

public interface ModifyListener {
}
