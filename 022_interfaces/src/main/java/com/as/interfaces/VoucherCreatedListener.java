package com.as.interfaces;

public interface VoucherCreatedListener {
}
