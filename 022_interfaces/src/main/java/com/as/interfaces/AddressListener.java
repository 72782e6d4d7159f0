package com.as.interfaces;

public interface AddressListener {
}
