package com.as.interfaces;

public interface ProductModifyListener {
}
