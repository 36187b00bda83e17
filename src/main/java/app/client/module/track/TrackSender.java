package app.client.module.track;

import androidx.annotation.Nullable;

import app.ui.TrackRecord;

/** Hands records to the tracking client: send now, or keep in the database for the next flush. */
public final class TrackSender {
    private static final TrackSender INSTANCE = new TrackSender();

    private TrackSender() {
    }

    public static TrackSender getInstance() {
        return INSTANCE;
    }

    /** Sends the record (if any) together with every queued one. */
    public void send(@Nullable TrackRecord record) {
        Tracker.getTrackClient().upload(record);
    }

    /** Keeps the record for the next flush; a record marked to be posted immediately flushes at once. */
    public void queue(TrackRecord record) {
        Tracker.getTrackClient().store(record);
    }
}
