/*
 * Describes a request to read a blood glucose record from a device. It carries the record index
 * and test type, and reports a BloodGlucoseRecordResponse to its CompletionListener. The task
 * holds data only; getType tags it as READING_BLOOD_GLUCOSE so that code holding a DeviceTask can
 * tell which getters apply.
 */
package device.task;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.model.BloodGlucoseRecordResponse;
import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;

public final class BloodGlucoseReadTask extends DeviceTask<BloodGlucoseRecordResponse> {
    /**
     * Boxed and stored as given, so it may be null, and no range check is done here.
     */
    private final Integer recordIndex;
    private final BloodGlucoseTestType testType;

    public BloodGlucoseReadTask(final Context context,
                                final OneTouchDevice device,
                                final CompletionListener<BloodGlucoseRecordResponse> listener,
                                final Integer recordIndex,
                                final BloodGlucoseTestType testType
    ) {
        super(context, device, listener);
        this.recordIndex = recordIndex;
        this.testType = testType;
    }

    @Override
    public TaskType getType() {
        return TaskType.READING_BLOOD_GLUCOSE;
    }

    public Integer getRecordIndex() {
        return recordIndex;
    }

    public BloodGlucoseTestType getTestType() {
        return testType;
    }
}
