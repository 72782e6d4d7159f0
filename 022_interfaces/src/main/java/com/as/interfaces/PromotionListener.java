package com.as.interfaces;

public interface PromotionListener {
}
