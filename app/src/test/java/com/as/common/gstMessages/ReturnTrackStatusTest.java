/*
 * Parses a JSON reply holding two filed returns and checks the list length, the second entry's
 * return type and its filing date.
 */
package com.as.common.gstMessages;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

import com.app.lib.utility.JsonConverter;

/** The view-and-track reply data as the finance context reads it (JsonConverter into ReturnTrackStatus). */
public class ReturnTrackStatusTest {

    @Test
    public void readsTheFiledReturnsWithTypeAndFilingDate() throws Exception {
        // The JSON keys rtntype and dof are what getReturnType and getFillingDate expose; the
        // other keys are not checked.
        String data = "{\"EFiledlist\":[{\"valid\":\"Y\",\"mof\":\"ONLINE\",\"dof\":\"11-08-2017\",\"rtntype\":\"GSTR1\","
                + "\"ret_prd\":\"072017\",\"arn\":\"AA0708170001\",\"status\":\"Filed\"},"
                + "{\"valid\":\"Y\",\"mof\":\"ONLINE\",\"dof\":\"20-08-2017\",\"rtntype\":\"GSTR3B\","
                + "\"ret_prd\":\"072017\",\"arn\":\"AA0708170002\",\"status\":\"Filed\"}]}";

        ReturnTrackStatus status = JsonConverter.getInstance().fromJson(data, ReturnTrackStatus.class);

        assertEquals(2, status.getFiledList().length);
        assertEquals("GSTR3B", status.getFiledList()[1].getReturnType());
        // Formatting with the dd-MM-yyyy pattern that the dof value uses shows the date was parsed
        // as day, month, year.
        assertEquals("20-08-2017", new SimpleDateFormat("dd-MM-yyyy").format(status.getFiledList()[1].getFillingDate()));
    }
}
