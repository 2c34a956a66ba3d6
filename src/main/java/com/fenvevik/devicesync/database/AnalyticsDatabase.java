/*
 * Room database whose single accessor hands out the analytics record DAO.
 */
package com.fenvevik.devicesync.database;

import androidx.room.RoomDatabase;

public abstract class AnalyticsDatabase extends RoomDatabase {
    public abstract AnalyticsDao dao();
}
