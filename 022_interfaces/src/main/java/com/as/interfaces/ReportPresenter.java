package com.as.interfaces;

public interface ReportPresenter {
}
