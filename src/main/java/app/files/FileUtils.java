/*
 * Helpers over java.io.File for copying, deleting, measuring and finding files, with an optional
 * Callback that receives a byte count for each file handled. findFiles walks a directory tree
 * breadth first and collects non-empty files whose names end with one of three suffixes, while
 * deleteFiles and totalSize both take sizes from File.length. Errors are not thrown: copy failures
 * are printed and unreadable directories are skipped.
 */
package app.files;

import app.text.StringDecoder;
import app.util.callback.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FileUtils {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies the whole source through NIO channels, starting at destination position 0 and taking
     * srcChannel.size() bytes; an existing destination is truncated by FileOutputStream. An
     * IOException is printed and not rethrown, so the method returns normally either way.
     */
    public static void copyFile(File sourceFile, File destFile) {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;

        try {
            srcChannel = new FileInputStream(sourceFile).getChannel();
            dstChannel = new FileOutputStream(destFile).getChannel();
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each channel closes in its own try, so a failure closing the source still lets the
            // destination close; the null checks cover a stream constructor that threw first.
            if (srcChannel != null)
            {
                try {
                    srcChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dstChannel != null)
            {
                try {
                    dstChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Progress receives the size of each file actually removed; missing files or failed deletes
     * are skipped silently, and a null callback just turns reporting off.
     */
    public static void deleteFiles(List<File> files, Callback<Long> progress) {
        for (File file: files) {
            // size has to be read before the file is gone
            long length = file.length();
            if (file.exists() && file.delete() && progress != null)
                progress.invoke(length);
        }
    }

    /**
     * A missing file adds 0, since File.length returns 0 for it.
     */
    public static long totalSize(List<File> files) {
        long res = 0;
        for (File file: files) {
            res += file.length();
        }
        return res;
    }

    /**
     * Returns bare names, not paths; a null from listFiles, when root is not a readable directory,
     * becomes an immutable empty list.
     */
    public static List<String> listSubdirectories(String root)
    {
        File[] files = new File(root).listFiles();
        if (files == null)
            return Collections.emptyList();

        List<String> res = new ArrayList<>();
        for (File file: files) {
            if (file.isDirectory())
                res.add(file.getName());
        }
        return res;
    }

    /**
     * The files list serves as a FIFO queue, with directories appended at the end and taken from
     * the front, so the walk is breadth first. A file matches only if its length is non-zero and
     * its name ends with one of three suffixes, and progress gets each match's length as it is
     * added.
     */
    public static LinkedList<File> findFiles(String root, Callback<Long> progress)
    {
        LinkedList<File> files = new LinkedList<>();
        LinkedList<File> result = new LinkedList<>();

        // The root's own children are handled in this separate pass, with the same match rule,
        // before the queue loop starts.
        File[] pending = new File(root).listFiles();
        if (pending != null)
        {
            for (File file: pending)
            {
                if (file.isDirectory())
                {
                    files.add(file);
                } else
                if (file.length() != 0 && (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                {
                    result.add(file);
                    if (progress != null)
                        progress.invoke(file.length());
                }
            }
        }

        while (!files.isEmpty())
        {
            File file = files.removeFirst();
            if (file.isDirectory())
            {
                pending = file.listFiles();
                // An unreadable subdirectory is skipped instead of ending the walk.
                if (pending == null)
                    continue;
                for (File nfile: pending)
                {
                    if (nfile.isDirectory())
                    {
                        files.add(nfile);
                    } else if (
                            nfile.length() != 0 && (nfile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || nfile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || nfile.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                    {
                        result.add(nfile);
                        if (progress != null)
                            progress.invoke(nfile.length());
                    }
                }
            } else {
                // Only directories are queued, so this branch runs only for an entry that stopped
                // being a directory before it left the queue.
                if (file.length() != 0 && (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                {
                    result.add(file);
                    if (progress != null)
                        progress.invoke(file.length());
                }
            }
        }
        return result;
    }
}
