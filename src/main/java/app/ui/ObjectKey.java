/*
 * Glide cache key that wraps one object. Memory-cache identity comes from that object's equals and
 * hashCode, and the disk-cache key comes from the bytes of its toString.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A simple {@link Key} that just wraps an {@link Object}.
 */
public final class ObjectKey implements Key {

    /**
     * Its equals, hashCode and toString must stay stable while the key is in use, or cached
     * entries can no longer be found.
     */
    private final Object object;

    /**
     * Public constructor.
     *
     * @param object The object. Cannot be null.
     */
    public ObjectKey(@NonNull Object object) {
        this.object = Preconditions.requireNonNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + "}";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The bytes use Key.CHARSET, so two objects with the same toString share a disk-cache
        // entry even when equals says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
