package com.as.interfaces;

public interface ApartmentModifyListener {
}
