/*
 * Declares the Room database at schema version 1, with a single table of RedPacket rows reached
 * through its DAO.
 */
package core.base.common.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ui.RedPacketDao;
import core.base.common.database.entity.RedPacket;

/** The red-packet database (Room; its implementation is RedPacketDatabase_Impl). */
@Database(entities = {RedPacket.class}, version = 1, exportSchema = false)
public abstract class RedPacketDatabase extends RoomDatabase {
    // The implementing subclass creates this DAO on the first call and then returns that same
    // instance.
    public abstract RedPacketDao redPacketDao();
}
