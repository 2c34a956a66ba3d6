package com.fenvevik.devicesync.enumeration;

import java.util.ArrayList;

/**
 * Maintain bitmask tag type to set events for one touch device
 */
public enum EventTag {
    /**
     * NO_TAG's mask has every bit set, so the methods here skip it when testing or building masks.
     * It stands only for a mask of 0.
     */
    NO_TAG(0, (byte) 0xFF),
    CARBS(1, (byte) 0x01),
    STRESS(2, (byte) 0x02),
    ILLNESS(3, (byte) 0x04),
    MEDICINE(4, (byte) 0x08),
    EXERCISE(5, (byte) 0x10),
    MOOD(6, (byte) 0x20),
    GLUCOSE(7, (byte) 0x40),
    INSULIN(8, (byte) 0x80);

    public int mRawValue;
    private byte mBitmask;

    EventTag(int rawValue, byte bitmask) {
        mRawValue = rawValue;
        mBitmask = bitmask;
    }

    /**
     * Builds the event list according to event bitmask.
     *
     * @param bitmask The event mask. A mask of 0 yields NO_TAG.
     * @return Returns a list of EventTags in order of bitmask
     */
    public static ArrayList<EventTag> eventList(byte bitmask) {
        ArrayList<EventTag> events = new ArrayList<EventTag>();

        // NO_TAG is declared first, so a mask of 0 returns just [NO_TAG]. Otherwise 0x05 gives
        // [CARBS, ILLNESS]. The byte 0x80 is negative, but both sides sign-extend, so INSULIN
        // still matches.
        for (EventTag tag : EventTag.values()) {
            if (tag == EventTag.NO_TAG && bitmask == 0) {
                events.add(tag);
                break;
            } else if (tag == EventTag.NO_TAG) {
                continue;
            }

            if ((bitmask & tag.mBitmask) == tag.mBitmask) {
                events.add(tag);
            }
        }

        return events;
    }

    /**
     * Converts a list of EventTags into a logical string.
     *
     * @param eventList A list of EventTags
     * @return The string output in order of the bitmask.
     */
    public static String eventListAsString(ArrayList<EventTag> eventList) {
        StringBuilder retVal = new StringBuilder(50);

        // NO_TAG wins over any other tags in the list. Output follows declaration order and
        // ignores duplicates: [ILLNESS, CARBS, CARBS] gives "CARBS, ILLNESS".
        if (eventList.isEmpty() || eventList.contains(EventTag.NO_TAG)) {
            retVal.append(EventTag.NO_TAG.name());
        } else {
            for (EventTag tag : EventTag.values()) {
                if (tag == EventTag.NO_TAG) {
                    continue;
                }

                if (eventList.contains(tag)) {
                    retVal.append(retVal.length() == 0 ? tag.name() : ", " + tag.name());
                }
            }
        }

        return retVal.toString();
    }

    /**
     * Converts a string to EventTag, ignoring case.
     *
     * @param str --- the String value
     * @return the EventTag (event or no tag) or NO_TAG if not value could be parsed.
     */
    public static EventTag fromString(String str) {
        // A null str throws NullPointerException. An unknown name yields NO_TAG.
        for (EventTag item : EventTag.values()) {
            if (str.equalsIgnoreCase(item.name())) {
                return item;
            }
        }
        return NO_TAG;
    }

    /**
     * Converts a raw value to one of the EventTags. If no tag has that raw value,
     * it will return an EventTag.NO_TAG.
     *
     * @param eventBitmap The raw value to check for.
     * @return Returns the EventTag with the given raw value or EventTag.NO_TAG.
     */
    public static EventTag fromValue(int eventBitmap) {
        // This matches mRawValue, not the bitmask. A value of 4 gives MEDICINE, while ILLNESS is
        // the tag with mask 0x04.
        for (EventTag tag : EventTag.values()) {
            if (eventBitmap == tag.mRawValue) {
                return tag;
            }
        }
        return NO_TAG;
    }

    /**
     * Builds the event mask from a list of events.
     *
     * @param events The list of events being used
     */
    public static byte getEventTagFromList(ArrayList<EventTag> events) {
        byte bitFlag = 0;

        for (EventTag tag : EventTag.values()) {
            if (tag == EventTag.NO_TAG) {
                continue;
            }

            // NO_TAG adds nothing, so [NO_TAG] gives 0 and round-trips through eventList. [CARBS,
            // INSULIN] gives (byte) 0x81, which is -127.
            if (events.contains(tag)) {
                bitFlag |= tag.mBitmask;
            }
        }

        return bitFlag;
    }
}
