package core.base.common.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A red packet (a reward) received from a user on a platform. */
@Entity(tableName = "RedPackets")
public class RedPacket {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int fromUser;
    public int fromPlatform;
}
