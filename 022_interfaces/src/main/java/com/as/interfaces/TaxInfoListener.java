package com.as.interfaces;

public interface TaxInfoListener {
}
