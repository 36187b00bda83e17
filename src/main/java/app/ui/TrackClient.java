/*
 * Keeps tracking records in the database and ships them to the server: store() inserts on the I/O
 * executor and, for a record flagged posterImmediately, chains into upload(null). upload() runs on
 * the serial executor, optionally inserts its own record, reads the pending rows, marks them,
 * posts them as one JSON body and then deletes or recovers them by the HTTP outcome.
 */
package app.ui;

import androidx.annotation.Nullable;

import app.client.module.thread.ExecutorPool;
import app.client.module.track.TrackDatabase;
import app.client.module.track.Tracker;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The tracker's worker: stores records in the tracking database and uploads the pending ones as a
 * JSON array (POST to the configured server). Rows being uploaded are marked sending; a failed
 * upload puts them back to pending, a successful one deletes them.
 */
public final class TrackClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private final TrackDatabase database;
    private final ExecutorPool executor;

    private TrackClient(TrackDatabase database, ExecutorPool executor) {
        this.database = database;
        this.executor = executor;
    }

    public static TrackClient create(TrackDatabase database, ExecutorPool executor) {
        return new TrackClient(database, executor);
    }

    public void store(TrackRecord record) {
        executor.ioExecutor().execute(() -> {
            database.getDao().insert(record);
            // The flag is @Ignore'd by Room, so it is read from the in-memory record, not from the
            // stored row.
            if (record.posterImmediately) {
                upload(null);
            }
        });
    }

    public void upload(@Nullable TrackRecord record) {
        executor.serialExecutor().execute(() -> {
            AnchorDao dao = database.getDao();
            // Inserting in the same task, before getPending, puts the passed record into this very
            // upload.
            if (record != null) {
                dao.insert(record);
            }
            List<TrackRecord> pending = dao.getPending();
            String url = Tracker.getConfig().getServerUrl();
            // With nothing to send or no server URL, no row is marked and all wait for a later
            // upload.
            if (pending.isEmpty() || url == null || url.isEmpty()) {
                return;
            }
            List<Long> ids = new ArrayList<>();
            for (TrackRecord item : pending) {
                ids.add(item.id);
            }
            dao.markSending(ids);
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(GSON.toJson(pending), JSON))
                    .build();
            boolean sent;
            // A non-2xx status counts as failure just like an IOException; try-with-resources
            // closes the response either way.
            try (Response response = HTTP.newCall(request).execute()) {
                sent = response.isSuccessful();
            } catch (IOException e) {
                sent = false;
            }
            if (sent) {
                dao.delete(pending);
            } else {
                dao.recoverPending();
            }
        });
    }
}
