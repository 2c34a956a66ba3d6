/*
 * A mutable analytics row where two pairs of accessors share each stored field. Whichever accessor
 * name a caller uses, both names read and write the same value.
 */
package storage;

import java.time.Instant;

/**
 * One row of the analytics_event_record table. The collector names the time and the JSON data
 * timestamp and payload; the DAO names them eventGenerationTime and eventData.
 */
public class AnalyticsEventRecord {
    private int id;
    private Instant eventGenerationTime;
    private String label;
    private String eventData;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Instant getEventGenerationTime() {
        return eventGenerationTime;
    }

    public void setEventGenerationTime(Instant eventGenerationTime) {
        this.eventGenerationTime = eventGenerationTime;
    }

    public Instant getTimestamp() {
        return eventGenerationTime;
    }

    /**
     * Writes the same field as setEventGenerationTime, so the last of the two calls wins.
     */
    public void setTimestamp(Instant timestamp) {
        this.eventGenerationTime = timestamp;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public String getPayload() {
        return eventData;
    }

    /**
     * Writes the same field as setEventData, so the last of the two calls wins.
     */
    public void setPayload(String payload) {
        this.eventData = payload;
    }

    /**
     * Not stored: the table has no status column.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
