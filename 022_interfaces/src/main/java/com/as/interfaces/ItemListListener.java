package com.as.interfaces;

public interface ItemListListener {
}
