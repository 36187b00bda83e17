package com.bytedance.sdk.dp.proguard.history;

import java.util.HashSet;
import java.util.Set;

/** The group ids of the news read in this run (their titles show dimmed). */
public final class ReadHistory {
    private static final ReadHistory INSTANCE = new ReadHistory();
    private final Set<Long> read = new HashSet<>();

    private ReadHistory() {
    }

    public static ReadHistory getInstance() {
        return INSTANCE;
    }

    public synchronized void markRead(long groupId) {
        read.add(groupId);
    }

    public synchronized boolean isRead(long groupId) {
        return read.contains(groupId);
    }
}
