/*
 * Builds the six-entry list of residual-file categories shown to the user and lists file names
 * under the app's own storage. buildCleanModels reads each category's size from DeviceChecker when
 * one is available, scales it down, and writes it to preferences via PrefsHelper. When no size is
 * available it picks a random value instead and also stores the current time. defaultCleanModels
 * gives the same six icons with empty size text. listAppFileNames walks the internal files and
 * cache directories through the recursive listFileNames.
 */
package app.clean.residual;

import android.content.Context;

import com.welvavio.ql.R;
import com.welvavio.ql.model.ResiduCleanModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.text.StringDecoder;
import app.files.DeviceChecker;
import app.files.PrefsHelper;

/**
 * ResidualCleaner 残留文件清理
 */
public final class ResidualCleaner {
    /**
     * Shared number format, built from a decoded pattern, that formatSize and the gallery fallback
     * use to render fractional sizes.
     */
    public final DecimalFormat sizeFormat = new DecimalFormat(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * One Random shared by every fallback branch, reached through getRandom.
     */
    public final Random random = new Random();

    public ResidualCleaner() {
        // 创建后未保留
        new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Multiplies the parsed value by 0.7 as a double and cuts the text at the first '.', so 10
     * gives 7.0 and then "7". Non-numeric input throws NumberFormatException.
     */
    public final String scaleSize(String size) {
        String result = String.valueOf(Float.parseFloat(size) * 0.7);
        // 只保留整数部分
        return result.substring(0, result.indexOf('.'));
    }

    /**
     * Unlike scaleSize, this keeps the fraction: the scaled value goes through sizeFormat instead
     * of being truncated.
     */
    public final String formatSize(String size) {
        return sizeFormat.format(Float.parseFloat(size) * 0.7);
    }

    /**
     * Produces six models in fixed order: system, storage, font, memory, gallery, shelf. This
     * matches defaultCleanModels, so index positions line up between the two lists.
     */
    public final List<ResiduCleanModel> buildCleanModels(Context context) {
        List<ResiduCleanModel> rvList = new ArrayList<>();
        // Real-size branch: scale, persist under a decoded key, then append a decoded suffix to
        // the display text.
        if (DeviceChecker.hasOsSize(context)) {
            String size =
                    DeviceChecker.getOsSize(context);
            String os = scaleSize(size);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    os);
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    os + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_system));
        } else {
            // nextInt(6) yields 0 to 5, so this gives 100 to 600 in steps of 100. The fallback
            // text carries no suffix, unlike the branch above.
            int osRandom = (getRandom().nextInt(6) + 1) * 100;
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(osRandom));
            // Only the fallback path records a timestamp alongside the value.
            PrefsHelper.putPrefLong(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    osRandom + "",
                    R.mipmap.residue_system));
        }
        if (DeviceChecker.hasStorageSize(context)) {
            String storageSize = DeviceChecker.getStorageSize(context);
            String storage = scaleSize(storageSize);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    storage);
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    storage + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_storage));
        } else {
            // Range 100 to 500 in steps of 100.
            int storageRandom = (getRandom().nextInt(5) + 1) * 100;
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(storageRandom));
            PrefsHelper.putPrefLong(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    storageRandom + "",
                    R.mipmap.residue_storage));
        }
        if (DeviceChecker.hasRenderSize(context)) {
            String renderSize = DeviceChecker.getRenderSize(context);
            String renderedSize = scaleSize(renderSize);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    renderedSize);
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    renderedSize + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_font));
        } else {
            // Range 10 to 40 in steps of 10.
            int font = (getRandom().nextInt(4) + 1) * 10;
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(font));
            PrefsHelper.putPrefLong(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    font + "",
                    R.mipmap.residue_font));
        }
        // The memory entry passes an extra false flag to ResiduCleanModel in both branches, unlike
        // the other five.
        if (DeviceChecker.hasMemorySize(context)) {
            String size = DeviceChecker.getMemorySize(context);
            String memory = scaleSize(size);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    memory);
            rvList.add(new ResiduCleanModel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    memory + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_memory, false));
        } else {
            // Range 100 to 500 in steps of 100.
            int memoryRandom = (getRandom().nextInt(5) + 1) * 100;
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(memoryRandom));
            PrefsHelper.putPrefLong(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            rvList.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    memoryRandom + "",
                    R.mipmap.residue_memory, false));
        }
        if (DeviceChecker.hasGallerySize(context)) {
            String gallerySize = DeviceChecker.getGallerySize(context);
            // Gallery is the only category using formatSize, so its value may keep decimals.
            String pic = formatSize(gallerySize);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pic);
            rvList.add(new ResiduCleanModel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pic + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_gallery));
        } else {
            // nextFloat is in [0, 1), so the value falls in [1, 5.5). For example, 0.5 gives 3.25.
            double picRandom = 1 + 4.5 * getRandom().nextFloat();
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(picRandom));
            PrefsHelper.putPrefLong(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());

            rvList.add(new ResiduCleanModel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    sizeFormat.format(picRandom)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_gallery));
        }
        if (DeviceChecker.hasShelfSize(context)) {
            String shelfSize = DeviceChecker.getShelfSize(context);
            String shelf = scaleSize(shelfSize);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    shelf);
            rvList.add(new ResiduCleanModel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    shelf + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    R.mipmap.residue_shelf));
        } else {
            // nextInt(11) yields 0 to 10, so the shelf fallback is 5 to 15.
            int shelfRandom = 5 + getRandom().nextInt(11);
            PrefsHelper.putPref(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(shelfRandom));
            PrefsHelper.putPrefLong(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    System.currentTimeMillis());
            rvList.add(new ResiduCleanModel(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    shelfRandom + "",
                    R.mipmap.residue_shelf));
        }
        return rvList;
    }

    /**
     * Recursively collects plain-file names under dirPath, flattened into one list. It returns
     * null when the directory is missing, empty or unreadable (listFiles returned null). Callers
     * must null-check.
     */
    public final List<String> listFileNames(String dirPath) {
        List<String> result = new ArrayList<>();
        File directory = new File(dirPath);
        if (!directory.exists()) {
            return null;
        }
        File[] files = directory.listFiles();
        if (files == null || files.length == 0) return null;
        for (File file : files) {
            if (file.isFile()) {
                String fileName = file.getName();
                // Names under 10 characters get a decoded suffix appended, so "a.txt" becomes
                // "a.txt" plus that suffix.
                if (fileName.length() < 10) {
                    fileName = fileName
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                result.add(fileName);
            } else if (file.isDirectory()) {
                String absolutePath = file.getAbsolutePath();
                // A subdirectory that is empty or unreadable returns null and is skipped,
                // contributing nothing. Duplicate names from different folders are all kept.
                List<String> subFileNames = listFileNames(absolutePath);
                if (subFileNames != null) {
                    result.addAll(subFileNames);
                }
            }
        }
        return result;
    }

    /**
     * Concatenates names from the internal files directory first, then the cache directory. The
     * result is never null, and it is empty if both directories yield nothing.
     */
    public final List<String> listAppFileNames(Context context) {
        List<String> result = new ArrayList<>();
        String filesDir = context.getFilesDir().getAbsolutePath();
        List<String> filesDirNames = listFileNames(filesDir);
        String cacheDir = context.getCacheDir().getAbsolutePath();
        List<String> cacheDirNames = listFileNames(cacheDir);
        if (filesDirNames != null && !filesDirNames.isEmpty()) {
            result.addAll(filesDirNames);
        }
        if (cacheDirNames != null && !cacheDirNames.isEmpty()) {
            result.addAll(cacheDirNames);
        }
        return result;
    }

    public final Random getRandom() {
        return random;
    }

    /**
     * Placeholder list with empty size text. It has the same six categories and icon order as
     * buildCleanModels, but this memory entry omits the false flag.
     */
    public final List<ResiduCleanModel> defaultCleanModels() {
        List<ResiduCleanModel> listItems = new ArrayList<>();
        listItems.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                R.mipmap.residue_system));
        listItems.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                R.mipmap.residue_storage));
        listItems.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                R.mipmap.residue_font));
        listItems.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                R.mipmap.residue_memory));
        listItems.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                R.mipmap.residue_gallery));
        listItems.add(new ResiduCleanModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                R.mipmap.residue_shelf));
        return listItems;
    }
}
