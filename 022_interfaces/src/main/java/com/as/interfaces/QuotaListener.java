package com.as.interfaces;

public interface QuotaListener {
}
