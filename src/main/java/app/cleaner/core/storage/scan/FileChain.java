package app.cleaner.core.storage.scan;

/** A coded path chain that a {@link PathResolver} subclass decodes. */
public class FileChain {
}
