/*
 * Runs a command line by writing it to the standard input of a su or sh process, then collects the
 * exit code, stdout and stderr into a CommandResult. stderr is drained on a separate thread while
 * the calling thread reads stdout. The call blocks until both streams end and the process exits.
 */
package app.common.core.support.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Runs a shell command line, as root through su or in a plain sh, and waits for it. */
public final class ShellUtils {
    private ShellUtils() {
    }

    /** What a command left: its exit code (-1 when the shell could not run) and its two outputs. */
    public static final class CommandResult {
        public final int resultCode;
        public final String successMsg;
        public final String errorMsg;

        public CommandResult(int resultCode, String successMsg, String errorMsg) {
            this.resultCode = resultCode;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            try (OutputStream in = process.getOutputStream()) {
                // The trailing exit and the closing of the stream end the shell's input, so the
                // shell terminates and both of its output streams reach end of file.
                in.write((command + "\nexit\n").getBytes(StandardCharsets.UTF_8));
            }
            final InputStream errStream = process.getErrorStream();
            FutureTask<String> errTask = new FutureTask<String>(new Callable<String>() {
                @Override
                public String call() throws IOException {
                    return readAll(errStream);
                }
            });
            // stderr is read on its own thread so that a full error pipe cannot stall the process
            // while stdout is being read.
            new Thread(errTask).start();
            String out = readAll(process.getInputStream());
            String err = errTask.get();
            // waitFor returns the shell's exit status. After a bare exit, that status is the
            // status of the command line's last command.
            return new CommandResult(process.waitFor(), out, err);
        } catch (Exception e) {
            // Any failure, such as a missing su binary or an interrupted wait, becomes code -1
            // with the exception's text as errorMsg and a null successMsg.
            return new CommandResult(-1, null, String.valueOf(e));
        } finally {
            if (process != null) {
                // Destroyed in finally, so the process is ended on both the success path and the
                // failure path.
                process.destroy();
            }
        }
    }

    private static String readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = stream.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        // Decoded as UTF-8 and trimmed, so a trailing newline is dropped; no output gives an empty
        // string.
        return bytes.toString(StandardCharsets.UTF_8.name()).trim();
    }
}
