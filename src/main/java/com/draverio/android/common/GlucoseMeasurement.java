package com.draverio.android.common;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One record of a Bluetooth glucose meter (Glucose Measurement characteristic, 0x2A18). value is
 * in mg/dL whatever unit the meter reports in.
 */
public class GlucoseMeasurement implements Serializable {
    public int sequenceNumber;
    public Date timestamp;
    public Double value;
    public GlucoseMeasurementUnit unit;

    public GlucoseMeasurement(byte[] bytes) {
        int flags = bytes[0] & 0xFF;
        sequenceNumber = uint16(bytes, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(uint16(bytes, 3), (bytes[5] & 0xFF) - 1, bytes[6] & 0xFF, bytes[7] & 0xFF, bytes[8] & 0xFF, bytes[9] & 0xFF);
        int offset = 10;
        if ((flags & 0x01) != 0) {
            calendar.add(Calendar.MINUTE, (short) uint16(bytes, offset));
            offset += 2;
        }
        timestamp = calendar.getTime();
        if ((flags & 0x02) != 0) {
            double concentration = sfloat(uint16(bytes, offset));
            // The unit bit chooses mol/L over kg/L; 1 mmol/L is 18 mg/dL.
            if ((flags & 0x04) != 0) {
                unit = GlucoseMeasurementUnit.MmolPerLiter;
                value = concentration * 1000 * 18.0;
            } else {
                unit = GlucoseMeasurementUnit.MiligramPerDeciliter;
                value = concentration * 100000;
            }
        }
    }

    private static int uint16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }

    /**
     * IEEE-11073 16-bit float: a 12-bit signed mantissa and a 4-bit signed exponent.
     */
    private static double sfloat(int raw) {
        int mantissa = raw & 0x0FFF;
        int exponent = raw >> 12;
        if (mantissa >= 0x0800) {
            mantissa -= 0x1000;
        }
        if (exponent >= 0x08) {
            exponent -= 0x10;
        }
        return mantissa * Math.pow(10, exponent);
    }
}
