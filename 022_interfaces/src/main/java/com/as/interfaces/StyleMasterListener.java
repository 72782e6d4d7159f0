package com.as.interfaces;

public interface StyleMasterListener {
}
