/*
 * Round-trips @Bindable-annotated public fields through JsonConverter.toJson and fromJson. The key
 * attribute names each JSON entry, and format gives a date field its pattern. A string holding
 * quotes, a BigDecimal, a date, a list of strings and a primitive boolean are each checked after
 * coming back.
 */
package com.app.lib.utility;

import static org.junit.Assert.assertEquals;

import com.app.lib.Bindable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;

public class JsonConverterTest {

    public static class Line {
        @Bindable(key = "item")
        public String name;
        @Bindable(key = "amt")
        public BigDecimal amount;
        @Bindable(key = "dt", format = "dd-MM-yyyy")
        public Date date;
        @Bindable(key = "tags")
        public List<String> tags;
    }

    @Test
    public void annotatedObjectGoesToJsonAndBack() throws Exception {
        Line line = new Line();
        // The embedded double quotes have to be escaped in the JSON and restored exactly.
        line.name = "Tea \"Gold\"";
        line.amount = new BigDecimal("12.50");
        // Month 0 is January, and the calendar date is at midnight. The dd-MM-yyyy pattern keeps
        // no time, so the parsed date can still equal it.
        line.date = new GregorianCalendar(2024, 0, 31).getTime();
        line.tags = new ArrayList<>(List.of("a", "b"));

        String json = JsonConverter.getInstance().toJson(line);
        Line back = JsonConverter.getInstance().fromJson(json, Line.class);

        assertEquals(line.name, back.name);
        // compareTo ignores scale, so 12.50 and 12.5 both pass.
        assertEquals(0, line.amount.compareTo(back.amount));
        assertEquals(line.date, back.date);
        assertEquals(line.tags, back.tags);
    }

    public static class Flag {
        @Bindable(key = "active")
        public boolean active;
    }

    @Test
    public void booleanFieldGoesToJsonAndBack() throws Exception {
        Flag flag = new Flag();
        flag.active = true;

        String json = JsonConverter.getInstance().toJson(flag);

        // A primitive boolean has to come back as true, not fall to its default false.
        assertEquals(true, JsonConverter.getInstance().fromJson(json, Flag.class).active);
    }
}
