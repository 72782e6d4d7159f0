package com.as.interfaces;

public interface PersonalInfoController {
}
