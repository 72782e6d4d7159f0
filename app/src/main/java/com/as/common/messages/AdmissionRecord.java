package com.as.common.messages;

import java.io.Serializable;

/** AdmissionRecord: a student's admission record (Admission is one). */
public interface AdmissionRecord extends Serializable
{
}
