package com.as.client.asui.common;

/** ModuleService. */
public class ModuleService {
}
