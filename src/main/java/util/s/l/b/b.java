/*
 * Keeps a rolling set of log files in the folder named by SecureLogConfig. write drops entries
 * below the current level and cuts long messages. It rolls the files when the newest one is too
 * big, then appends one line. Index 0 is always the newest file and higher indexes are older.
 * write, getFiles and deleteFiles are synchronized; setName, setLevel and setMaxMessageLength are
 * not.
 */
package util.s.l.b;

import com.galtador.gemalto.securelog.SecureLogConfig;
import com.galtador.gemalto.securelog.SecureLogLevel;
import com.galtador.gemalto.securelog.internal.aa14;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A secure log in rolling files: entries at or above the level go to
 * "<fileID><name>.<n>.log" in the config's folder; a file over the size limit rolls to the next,
 * and no more than the configured count of files is kept.
 */
public final class b implements aa14 {

    private final SecureLogConfig config;
    private SecureLogLevel level;
    /**
     * An empty name gives file names of just the file ID and index until setName is called.
     */
    private String name = "";
    /**
     * By default no message is cut.
     */
    private int maxMessageLength = Integer.MAX_VALUE;
    private String cutMark = "";

    public b(SecureLogConfig config) {
        this.config = config;
        this.level = config.getLevel();
    }

    @Override
    public void setName(String name) {
        // Changing the name switches to other files; files under the old name are no longer listed
        // or deleted.
        this.name = name;
    }

    @Override
    public void setMaxMessageLength(int maxMessageLength, String cutMark) {
        this.maxMessageLength = maxMessageLength;
        this.cutMark = cutMark;
    }

    @Override
    public synchronized void write(String prefix, SecureLogLevel level, String tag, String message) {
        // Compares enum ordinals: an entry whose level comes earlier in SecureLogLevel than the
        // current level is dropped.
        if (level.ordinal() < this.level.ordinal()) {
            return;
        }
        String text = message == null ? "" : message;
        // With a limit of 10 and cut mark "...", a 15-character message becomes its first 10
        // characters plus "...".
        if (text.length() > maxMessageLength) {
            text = text.substring(0, maxMessageLength) + cutMark;
        }
        File file = file(0);
        // The size is checked before writing, so a file can pass the limit by one entry; with a 64
        // KB limit it rolls once over 65536 bytes.
        if (file.length() > config.getRollingFileMaxSizeInKB() * 1024L) {
            roll();
        }
        // The folder is recreated on each write, so the log still works after it was removed.
        config.getDirectory().mkdirs();
        // Appends to file 0, which after a roll is a new file.
        try (OutputStream out = new FileOutputStream(file(0), true)) {
            out.write((prefix + level + " " + tag + ": " + text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A log that can't be written loses the entry; the SDK goes on.
        }
    }

    @Override
    public void setLevel(SecureLogLevel level) {
        this.level = level;
    }

    @Override
    public synchronized List<File> getFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < config.getRollingFileMaxCount(); i++) {
            if (file(i).exists()) {
                files.add(file(i));
            }
        }
        return files;
    }

    @Override
    public synchronized void deleteFiles() {
        for (File file : getFiles()) {
            file.delete();
        }
    }

    private void roll() {
        // Shifts from the highest index down so no rename overwrites a file; with a count of 3, .2
        // is deleted, .1 becomes .2, and .0 becomes .1.
        file(config.getRollingFileMaxCount() - 1).delete();
        for (int i = config.getRollingFileMaxCount() - 2; i >= 0; i--) {
            file(i).renameTo(file(i + 1));
        }
    }

    private File file(int index) {
        // For file ID "app", name "pay" and index 0 the file is "apppay.0.log".
        return new File(config.getDirectory(), config.getFileID() + name + "." + index + ".log");
    }
}
