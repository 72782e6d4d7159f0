package com.as.interfaces;

public interface VoucherUpdateListener {
}
