package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import org.junit.Test;

/** The permits screen shows visitor-session times parsed from the server's RPP timestamps. */
public class RppDatesTest {

    @Test
    public void fractionBeforeNegativeOffsetIsDroppedAndOffsetApplied() {
        Date date = RppDates.Companion.parse("2024-01-15T09:30:00.123-0500");
        assertEquals(1705329000000L, date.getTime()); // 2024-01-15T14:30:00Z
    }
}
