package app.ui;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** One tracked event, a row of the tracking database's "anchor" table. */
@Entity(tableName = "anchor")
public class TrackRecord {
    /** Waiting to be sent. */
    public static final int STATE_PENDING = 0;
    /** Handed to an upload that has not answered yet. */
    public static final int STATE_SENDING = 1;

    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "event_id")
    public int eventId;
    @ColumnInfo(name = "when_elapse_millis")
    public long when;
    @ColumnInfo(name = "extend_json")
    public String extendJson;
    public int sdk;
    public int state;
    /** Queued records with this flag are sent at once instead of with the next flush. */
    @Ignore
    public transient boolean posterImmediately;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setWhen(long when) {
        this.when = when;
    }

    public void setPosterImmediately(boolean posterImmediately) {
        this.posterImmediately = posterImmediately;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }
}
