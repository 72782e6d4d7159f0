package com.as.interfaces;

public interface BaseTaxesListener {
}
