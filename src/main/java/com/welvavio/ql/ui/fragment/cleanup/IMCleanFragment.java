/*
 * Lists files from a FileScanner for the subclass's source, filters them by modification age and
 * shows them in a RecyclerView for deletion or saving. Subclasses assign dataSource in
 * loadDataSource and supply getSuggestLabel. loadFiles calls loadDataSource first, maps category
 * to one of five file groups and picks the layout and suggestion text. It then hands the chosen
 * list to TaskRunner, where filterFilesByAge rebuilds the shared files and cleanUpModels lists and
 * posts showEmpty or showList to the list view. onDeleteResult reports the outcome over EventBus.
 */
package com.welvavio.ql.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.CleanUpUiModel;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;
import app.ui.adapter.CleanUpAdapter;
import app.clean.scan.FileScanner;
import app.cleaner.core.ui.decoration.SpaceItemDecoration;
import app.files.FileTypes;
import app.pair.IndexedPair;
import app.cleaner.junk.TaskRunner;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

/**
 * Concrete subclasses must set dataSource in loadDataSource; if it stays null, loadFiles leaves
 * the screen untouched.
 */
public abstract class IMCleanFragment extends BaseCleanFragment {

    /**
     * Assigned by loadDataSource at the start of every loadFiles call and read only inside
     * loadFiles.
     */
    public FileScanner dataSource;

    public IMCleanFragment(String category, int type) {
        super(category, type);
    }

    /**
     * Used only for the category that resolves to index 3 (residual files), as the argument to the
     * clean_suggestion string.
     */
    public abstract String getSuggestLabel();

    public abstract void loadDataSource();

    /**
     * Runs inside the task handed to TaskRunner.execute in loadFiles, so the filtering and model
     * building happen there rather than in the loadFiles caller.
     */
    private void refreshFiles(List<File> filteredFiles) {
        filterFilesByAge(filteredFiles);
    }

    /**
     * Posted to fileList rather than called directly, so these view changes run on the thread that
     * owns the view.
     */
    private void showEmpty() {
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
        hideLoading();
    }

    /**
     * The adapter null check covers a posted call that arrives before loadFiles has created the
     * adapter, since the filter task is started first; in that case hideLoading is skipped as
     * well.
     */
    private void showList() {
        fileList.setVisibility(View.VISIBLE);
        bottomActionContainer.setVisibility(View.VISIBLE);
        noContentContainer.setVisibility(View.GONE);
        if (null != adapter) {
            adapter.setItems(cleanUpModels);
            hideLoading();
        }
    }

    /**
     * Posts code 4010 when no items remain after deletion and 4009 otherwise, paired with the
     * category and the second value of the delete result.
     */
    @Override
    public void onDeleteResult(Pair<Integer, Long> deleteResult) {
        Long freeSpace = deleteResult.second;
        if (cleanUpModels.isEmpty()) {
            EventBus.getDefault().post(new IndexedPair<>(4010, new Pair<>(category, freeSpace)));
        } else {
            EventBus.getDefault().post(new IndexedPair<>(4009, new Pair<>(category, freeSpace)));
        }
    }

    /**
     * Keeps the files whose age, measured as current time minus lastModified, falls in the band
     * chosen by type: 0 up to 7 days, 1 over 7 up to 30, 2 over 30 up to 90, 3 over 90. Any other
     * type keeps nothing and ends in the empty view. Example: a file modified 10 days ago fails
     * the type 0 test and passes type 1, since 10 days exceeds 7 and stays within 30.
     */
    public final void filterFilesByAge(List<File> scannedFiles) {
        // Minute counts converted to milliseconds: 10080 minutes is 7 days or 604800000 ms, 43200
        // is 30 days and 129600 is 90 days.
        long sevenDays = TimeUnit.MINUTES.toMillis(10080L);
        long thirtyDays = TimeUnit.MINUTES.toMillis(43200L);
        long ninetyDays = TimeUnit.MINUTES.toMillis(129600L);

        // files is rebuilt from scratch on each call, so repeated loads do not accumulate entries.
        files.clear();

        if (type == 0) {
            for (File f : scannedFiles) {
                long time = f.lastModified();
                // The newer boundary is inclusive: a file exactly 7 days old still counts for type
                // 0, not type 1. The current time is read afresh for each file and each
                // comparison.
                if (System.currentTimeMillis() <= time + sevenDays) {
                    files.add(f);
                }
            }
        } else if (type == 1) {
            for (File f : scannedFiles) {
                long time = f.lastModified();
                if (System.currentTimeMillis() > time + sevenDays &&
                        System.currentTimeMillis() <= time + thirtyDays) {
                    files.add(f);
                }
            }
        } else if (type == 2) {
            for (File f : scannedFiles) {
                long time = f.lastModified();
                if (System.currentTimeMillis() > time + thirtyDays &&
                        System.currentTimeMillis() <= time + ninetyDays) {
                    files.add(f);
                }
            }
        } else if (type == 3) {
            for (File f : scannedFiles) {
                long time = f.lastModified();
                if (System.currentTimeMillis() > time + ninetyDays) {
                    files.add(f);
                }
            }
        }

        // Every model starts unselected (last argument false) and copies the name, path, size and
        // modification time as they are at this moment.
        cleanUpModels.clear();
        for (File f : files) {
            cleanUpModels.add(new CleanUpUiModel(f.getName(), f.getAbsolutePath(), f.length(), f.lastModified(), false));
        }
        // The view update is posted because this method runs in the TaskRunner task.
        if (cleanUpModels.isEmpty()) {
            fileList.post(this::showEmpty);
        } else {
            fileList.post(this::showList);
        }
    }

    @Override
    public void loadFiles() {
        // The subclass assigns dataSource here, and the null check below depends on it.
        loadDataSource();

        if (dataSource != null) {
            // Resolve the category by hash first, then by the decoded name
            String category = this.category;
            int categoryIndex = -1;
            // A hash with no matching equals, or no hash match at all, leaves categoryIndex at -1,
            // which the next switch rejects with IllegalArgumentException.
            switch (category.hashCode()) {
                case 656082:
                    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        categoryIndex = 2;
                    }
                    break;
                case 719625:
                    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        categoryIndex = 0;
                    }
                    break;
                case 1107293:
                    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        categoryIndex = 4;
                    }
                    break;
                case 1132427:
                    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        categoryIndex = 1;
                    }
                    break;
                case 1149350:
                    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        categoryIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            RecyclerView.LayoutManager layoutManager;
            List<File> filesToShow;
            // Cases 0, 1 and 4 use a four-column grid, and 2 and 3 use a single-column list. Only
            // case 1 narrows its list further, copying into a new LinkedList the paths that
            // FileTypes.isDocument accepts.
            switch (categoryIndex) {
                case 0:
                    layoutManager = new GridLayoutManager(requireContext(), 4);
                    filesToShow = dataSource.getMediaFiles();
                    deleteSuggest.setText(getString(R.string.clean_suggestion, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
                case 1:
                    layoutManager = new GridLayoutManager(requireContext(), 4);
                    List<File> allDocFile = dataSource.getDocumentFiles();
                    filesToShow = new LinkedList<>();
                    for (File f : allDocFile) {
                        if (FileTypes.isDocument(f.getAbsolutePath())) {
                            filesToShow.add(f);
                        }
                    }
                    deleteSuggest.setText(getString(R.string.clean_suggestion, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    break;
                case 2:
                    layoutManager = new LinearLayoutManager(requireContext());
                    filesToShow = dataSource.getArchiveFiles();
                    deleteSuggest.setText(getString(R.string.clean_suggestion, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // Case 2 relabels the save button, cases 3 and 4 hide it, and cases 0 and 1
                    // leave it as it is.
                    saveTo.setText(requireContext().getString(R.string.save_to_documents));
                    break;
                case 3:
                    layoutManager = new LinearLayoutManager(requireContext());
                    filesToShow = dataSource.getResidualFiles();
                    deleteSuggest.setText(getString(R.string.clean_suggestion, getSuggestLabel()));
                    saveTo.setVisibility(View.GONE);
                    break;
                case 4:
                    layoutManager = new GridLayoutManager(requireContext(), 4);
                    filesToShow = dataSource.getCacheFiles();
                    deleteSuggest.setText(getString(R.string.clean_suggestion,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    ));
                    saveTo.setVisibility(View.GONE);
                    break;
                default:
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.category);
            }

            // This call returns before filtering finishes; results reach the screen only through
            // the posted showEmpty or showList.
            TaskRunner.execute(() -> {
                refreshFiles(
                        filesToShow
                );
            });
            fileList.setItemAnimator(null);
            fileList.setLayoutManager(layoutManager);
            String currentCategory = this.category;
            int decorationIndex = -1;
            // Uses the same hash and equals test as above with a different numbering. Case by
            // case, the hashes that give 0, 1 and 2 here are the ones that gave categoryIndex 0, 1
            // and 4, so the spacing decoration goes to the four-column grid layouts only.
            switch (currentCategory.hashCode()) {
                case 656082:
                    if (currentCategory.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        decorationIndex = 3;
                    }
                    break;
                case 719625:
                    if (currentCategory.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        decorationIndex = 0;
                    }
                    break;
                case 1107293:
                    if (currentCategory.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        decorationIndex = 2;
                    }
                    break;
                case 1132427:
                    if (currentCategory.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        decorationIndex = 1;
                    }
                    break;
                case 1149350:
                    if (currentCategory.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        decorationIndex = 4;
                    }
                    break;
                default:
                    break;
            }
            if (decorationIndex == 0 || decorationIndex == 1 || decorationIndex == 2) {
                fileList.addItemDecoration(new SpaceItemDecoration(4

                        , requireContext().getResources().getDimensionPixelSize(R.dimen.grid_spacing), false));
            }
            // The adapter wraps the shared cleanUpModels list; showList later pushes the rebuilt
            // list into it with setItems.
            adapter = new CleanUpAdapter(cleanUpModels, this.category);
            fileList.setAdapter(adapter);
        }
    }
}
