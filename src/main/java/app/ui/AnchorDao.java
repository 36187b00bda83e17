package app.ui;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/** Access to the tracking database's "anchor" table (see TrackRecord). */
@Dao
public interface AnchorDao {
    @Insert
    long insert(TrackRecord record);

    @Query("SELECT * FROM anchor WHERE state = 0 ORDER BY id")
    List<TrackRecord> getPending();

    @Query("UPDATE anchor SET state = 1 WHERE id IN (:ids)")
    void markSending(List<Long> ids);

    @Delete
    void delete(List<TrackRecord> records);

    /** Puts back to pending the records of an upload that never answered (failed, or the app died meanwhile). */
    @Query("UPDATE anchor SET state = 0 WHERE state = 1")
    void recoverPending();
}
