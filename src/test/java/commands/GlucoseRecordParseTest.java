/*
 * Plain JUnit tests of the meter commands' byte parsers and packet building, with no device or
 * Android runtime. Each command object comes from bare, which skips its constructor, so the tests
 * call only methods that work from their arguments and from fields the test sets itself. Record
 * parsers get raw frames built with b, and multi-byte fields are read little-endian. Expected
 * dates are Y2000 plus the frame's seconds times 1000. The last test sets a target type and meter
 * on a TargetRangeCommand and checks the first bytes of the frame it builds.
 */
package commands;

import static org.junit.Assert.*;

import com.fenvevik.devicesync.enumeration.BloodGlucoseCommentType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseRecordError;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.MealTag;
import com.fenvevik.devicesync.enumeration.UnitOfMeasure;
import com.fenvevik.devicesync.model.BloodGlucoseRecord;
import com.fenvevik.devicesync.model.BloodGlucoseValue;
import java.util.List;
import org.junit.Test;

public class GlucoseRecordParseTest {

    /**
     * The base that record seconds are added to: 86400 seconds in a frame gives Y2000 + 86,400,000
     * ms.
     */
    private static final long Y2000 = 946684800000L;

    // The commands' constructors read UUIDs that need the SDK's native library; the parsers don't.
    @SuppressWarnings("unchecked")
    private static <T> T bare(Class<T> c) {
        try {
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            // allocateInstance creates the object without running any constructor, so its fields
            // keep their default zero or null values, and each call gives a new instance.
            return (T) ((sun.misc.Unsafe) f.get(null)).allocateInstance(c);
        } catch (Exception e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of going
            // on with no object.
            throw new AssertionError(e);
        }
    }

    /**
     * Each int is cut to its low 8 bits, so values above 127 can be written as given: 0xBC becomes
     * the byte -68 and 200 becomes -56.
     */
    private static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    @Test
    public void recordFieldsAreReadLittleEndianFromTheirOffsets() {
        // seconds 86400 (80 51 01 00), value 120, blood test, post meal, mild exercise, corrupt
        BloodGlucoseRecord r = bare(GlucoseRecordCommand.class).parseRecord(b(0x80, 0x51, 1, 0, 120, 0, 0, 2, 3, 1));
        // 0x80 + 0x51*256 + 0x01*65536 = 128 + 20736 + 65536 = 86400 seconds, which is one day
        // after Y2000.
        assertEquals(Y2000 + 86400000L, r.getDate());
        assertEquals(120, r.getValue());
        assertEquals(BloodGlucoseTestType.BLOOD_TEST, r.getTestType());
        assertEquals(MealTag.POST_MEAL, r.getMealTag());
        assertEquals(BloodGlucoseCommentType.MILD_EXERCISE, r.getComment());
        assertTrue(r.isCorrupted());
        assertEquals(BloodGlucoseRecordError.NO_ERROR, r.getError());

        // value 700 (BC 02) is high; unknown meal tag or short data gives no record
        assertEquals(BloodGlucoseRecordError.HIGH_GLUCOSE,
                bare(GlucoseRecordCommand.class).parseRecord(b(0, 0, 0, 0, 0xBC, 2, 1, 0, 0, 0)).getError());
        assertNull(bare(GlucoseRecordCommand.class).parseRecord(b(0, 0, 0, 0, 120, 0, 0, 9, 0, 0)));
        assertNull(bare(GlucoseRecordCommand.class).parseRecord(b(0, 0, 0, 0, 120, 0, 0, 0, 0)));

        // enhanced: seq 2, control solution, counter 300 (2C 01), seconds 60, value 15, fasting
        BloodGlucoseRecord e = bare(EnhancedGlucoseRecordCommand.class).parseRecord(
                b(2, 0, 1, 0x2C, 1, 60, 0, 0, 0, 15, 0, 3, 0, 0x10, 0x0B, 0));
        assertEquals(Y2000 + 60000L, e.getDate());
        assertEquals(BloodGlucoseTestType.CONTROL_SOLUTION, e.getTestType());
        assertEquals(MealTag.FASTING, e.getMealTag());
        assertEquals(0x0B10, e.getBatteryLevel());
        assertFalse(e.isCorrupted());
        assertEquals(BloodGlucoseRecordError.LOW_GLUCOSE, e.getError());
    }

    @Test
    public void bulkRecordsAreCutIn14ByteBlocksAndErrorBlocksSkipped() {
        // The expected values below come from this block: 10 0E read little-endian is 3600
        // seconds, giving Y2000 + 3,600,000, and 20 0C is the battery level 0x0C20.
        byte[] kept = b(7, 0, 0x10, 0x0E, 0, 0, 90, 0, 0, 1, 200, 0x20, 0x0C, 0);
        // The parser drops this block, so two blocks in give one record out.
        byte[] errorNoValue = b(8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2);
        // Two 14-byte blocks placed back to back in one 28-byte buffer.
        byte[] both = new byte[28];
        System.arraycopy(kept, 0, both, 0, 14);
        System.arraycopy(errorNoValue, 0, both, 14, 14);
        List<BloodGlucoseRecord> list = bare(BulkGlucoseRecordCommand.class).parseRecords(both);
        assertEquals(1, list.size());
        BloodGlucoseRecord r = list.get(0);
        assertEquals(Y2000 + 3600000L, r.getDate());
        assertEquals(90, r.getValue());
        assertEquals(MealTag.PRE_MEAL, r.getMealTag());
        assertEquals(BloodGlucoseCommentType.NO_COMMENT, r.getComment()); // 200 is no comment
        assertEquals(0x0C20, r.getBatteryLevel());
        // An all-zero 15-byte input gives an empty list rather than an exception.
        assertTrue(bare(BulkGlucoseRecordCommand.class).parseRecords(new byte[15]).isEmpty());

        // mmol/L is mg/dL * 0.555 rounded, / 10
        assertEquals(6.7f, new BloodGlucoseValue(120).getValue(UnitOfMeasure.MMOLL), 0f);
        assertEquals(120f, new BloodGlucoseValue(120).getValue(UnitOfMeasure.MGDL), 0f);
    }

    @Test
    public void targetRangeReadSendsTheSlotForItsMeter() throws Exception {
        // HIGH on a Reflect sits in slot 12, the slot WriteTargetRangeCommand writes it to
        TargetRangeCommand c = bare(TargetRangeCommand.class);
        // The constructor was skipped, so the private targetType field is set by reflection.
        java.lang.reflect.Field f = TargetRangeCommand.class.getDeclaredField("targetType");
        f.setAccessible(true);
        f.set(c, com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType.HIGH);
        c.setDeviceType(com.fenvevik.devicesync.enumeration.OneTouchDeviceType.VERIO_REFLECT);
        byte[] frame = c.getPacket().getData();
        // Only the first five bytes of the frame are compared. The slot number, 12, is at index 3.
        assertArrayEquals(b(2, 7, 0, 12, 3), java.util.Arrays.copyOf(frame, 5));
        assertTrue(c.getPacket().isComplete());
    }
}
