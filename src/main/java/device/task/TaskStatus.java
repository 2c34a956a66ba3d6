/*
 * Status of a DeviceTask: IDLE at creation, and IN_PROGRESS once the code running it sets it.
 */
package device.task;

public enum  TaskStatus {
    IDLE,
    IN_PROGRESS
}
