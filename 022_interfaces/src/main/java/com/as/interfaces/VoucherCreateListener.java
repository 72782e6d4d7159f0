package com.as.interfaces;

public interface VoucherCreateListener {
}
