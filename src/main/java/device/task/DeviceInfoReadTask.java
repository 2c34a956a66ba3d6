/*
 * A request to read device information, tagged READING_INFO. It adds no fields, so the device and
 * listener from DeviceTask are all it carries.
 */
package device.task;

import android.content.Context;

import com.fenvevik.devicesync.model.CompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.model.OneTouchDeviceInfo;

public final class DeviceInfoReadTask extends DeviceTask<OneTouchDeviceInfo> {
    public DeviceInfoReadTask(Context context, OneTouchDevice device, CompletionListener<OneTouchDeviceInfo> listener) {
        super(context, device, listener);
    }

    @Override
    public TaskType getType() {
        return TaskType.READING_INFO;
    }
}
