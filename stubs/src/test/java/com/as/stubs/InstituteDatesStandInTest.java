package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.Admission;
import com.as.common.messages.AttendanceMessage;
import com.as.common.messages.FeeGenerationMessage;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.PromotionMessage;

import java.io.File;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/** Institute Reports: the Absent Student Report's row carries its attendance's date, Allocate New Admissions' row its New Admission's date. */
public class InstituteDatesStandInTest {

    @Test(timeout = 60000)
    public void reportRowsCarryTheirDates() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        Date day = new Date(1797206400000L);
        PromotionMessage absent = new PromotionMessage();
        absent.setStudentId(1L);
        AttendanceMessage attendance = new AttendanceMessage();
        attendance.setType("ATTENDANCE");
        attendance.setDate(day);
        attendance.setEntries(new Vector<>(java.util.List.of(absent)));
        attendance.setModuleName("INS");
        server.answer(attendance);
        FeeGenerationMessage admission = new FeeGenerationMessage();
        admission.setRefType("LED_FEE");
        admission.setStudentId(3L);
        admission.setDate(day);
        admission.setModuleName("INS");
        server.answer(admission);

        assertEquals(day, ((PromotionMessage) report(server, "ABSENT_STUDENTS").get(0)).getDate());
        Admission kavya = (Admission) report(server, "Allocate_New_Admissions").stream().filter(s -> ((Admission) s).getId() == 3L).findFirst().get();
        assertEquals(day, kavya.getAdmissionDate());
    }

    private static Vector report(StandInServer server, String key) throws Exception {
        FeeMonthMessage request = new FeeMonthMessage();
        request.setReportKey(key);
        request.setModuleName("INS");
        return ((FeeMonthMessage) server.answer(request).get(0)).getData();
    }
}
