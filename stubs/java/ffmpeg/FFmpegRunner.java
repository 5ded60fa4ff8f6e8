/* Stand-in for the native FFmpeg library that utils.FFmpegCmd runs its commands on (an ffmpeg build
 * loaded through JNI: native code that no registry serves for this host). run(..) takes the ffmpeg
 * command line (argv, "ffmpeg" first), reports begin and end to the callback and returns the exit
 * code. It does not encode: it copies the first input (the file after the first "-i") to the output
 * (the last argument), so the file the job saves exists; the result is 0, or 1 when that input cannot
 * be read or the output cannot be written. lastCommand() is the command line last run. */
package ffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FFmpegRunner {

    public interface Callback {
        void onBegin();

        void onEnd(int result);
    }

    private static volatile String[] lastCommand;

    private FFmpegRunner() {
    }

    /** Runs the command on the calling thread. */
    public static int run(String[] command, Callback callback) {
        lastCommand = command == null ? null : command.clone();
        if (callback != null) {
            callback.onBegin();
        }
        int result = copyInputToOutput(command);
        if (callback != null) {
            callback.onEnd(result);
        }
        return result;
    }

    public static String[] lastCommand() {
        String[] command = lastCommand;
        return command == null ? null : command.clone();
    }

    private static int copyInputToOutput(String[] command) {
        if (command == null || command.length < 2) {
            return 1;
        }
        String input = null;
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
                break;
            }
        }
        String output = command[command.length - 1];
        if (input == null || !new File(input).isFile()) {
            return 1;
        }
        File out = new File(output);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }
}
