/*
 * Keeps ImageHeaderParser instances in registration order, with adding and reading synchronized on
 * the registry.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像头解析器注册表类
 */
public final class ImageHeaderParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList<>();

    public synchronized void register(@NonNull ImageHeaderParser parser) {
        parsers.add(parser);
    }

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        // Returns the internal list itself, so later register calls show up in it and changes made
        // by a caller alter the registry.
        return parsers;
    }
}
