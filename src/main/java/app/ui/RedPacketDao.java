/*
 * Room data-access interface for the RedPackets table: writes that replace on conflict, one-shot
 * queries returning arrays, and RxJava Observable queries that emit again whenever the table
 * changes.
 */
package app.ui;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import core.base.common.database.entity.RedPacket;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

@Dao
public interface RedPacketDao {

    /**
     * REPLACE removes an existing row with the same primary key and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(RedPacket redPacket);

    @Delete
    public void delete(RedPacket redPacket);

    /**
     * Returns the number of rows changed, 0 when no row has the given primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int update(RedPacket redPacket);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(RedPacket... redPackets);

    @Delete
    public void deleteAll(RedPacket... redPackets);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public int updateAll(RedPacket... redPackets);

    @Query("SELECT * from RedPackets")
    public Observable<List<RedPacket>> observeAll();

    /**
     * Observable form of findByUserAndPlatform; both match sender and platform exactly.
     */
    @Query("SELECT * FROM RedPackets WHERE fromUser =:fromUser AND fromPlatform=:fromPlatform")
    public Observable<List<RedPacket>> observeByUserAndPlatform(int fromUser, int fromPlatform);

    /**
     * Array queries run synchronously on the calling thread, which Room refuses on the main thread
     * unless configured otherwise.
     */
    @Query("SELECT * FROM RedPackets WHERE fromUser =:fromUser AND fromPlatform=:fromPlatform")
    public RedPacket[] findByUserAndPlatform(int fromUser, int fromPlatform);

    @Query("SELECT * FROM RedPackets")
    public RedPacket[] getAll();

    @Query("SELECT * FROM RedPackets WHERE fromUser == :fromUser")
    public RedPacket[] findByUser(String fromUser);

    @Query("SELECT * FROM RedPackets WHERE fromUser == :fromUser")
    public Observable<List<RedPacket>> observeByUser(String fromUser);

    /**
     * Removes every row; observers of this table then emit an empty list.
     */
    @Query("DELETE FROM RedPackets")
    public void clearAll();

    /**
     * Emits the row count, and again after each change to the table.
     */
    @Query("SELECT count() FROM RedPackets")
    public Observable<Integer> countAll();
}
