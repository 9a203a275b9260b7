/*
 * Lists cleanup candidates from the CacheSizeCalculator singleton in a four-column grid, with
 * deletion and saving gated on picture authorization. loadFiles sets the suggestion text from
 * category, clears the shared files list and passes four file groups to loadFileGroups, which runs
 * updateFiles through TaskRunner. updateFiles appends the groups selected by type, rebuilds
 * cleanUpModels and posts showEmpty or showList to the list view. Delete and save requests are
 * tracked, and the confirmed actions run only while isPictureAuthorized returns true.
 */
package com.welvavio.ql.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.CleanUpUiModel;

import java.io.File;
import java.util.LinkedList;

import app.text.StringDecoder;
import app.ui.adapter.CleanUpAdapter;
import app.clean.scan.CacheSizeCalculator;
import app.cleaner.core.ui.decoration.SpaceItemDecoration;
import app.pair.IndexedPair;
import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.cleaner.junk.TaskRunner;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

public class PictureCleanFragment extends BaseCleanFragment {

    public PictureCleanFragment(String category, int type) {
        super(category, type);
    }

    private void showEmpty() {
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
        hideLoading();
    }

    private void showList() {
        fileList.setVisibility(View.VISIBLE);
        bottomActionContainer.setVisibility(View.VISIBLE);
        noContentContainer.setVisibility(View.GONE);
        // The adapter is created at the end of loadFiles, after the task is queued, hence the null
        // check before setItems and hideLoading.
        if (null != adapter) {
            adapter.setItems(cleanUpModels);
            hideLoading();
        }
    }

    /**
     * Appends to files without clearing it, so loadFiles must clear it before each dispatch. Type
     * 0 takes media then document files, type 1 takes archive then residual files, and any other
     * type adds nothing, which ends in the empty view.
     */
    private void updateFiles(LinkedList<File> mediaFiles, LinkedList<File> documentFiles, LinkedList<File> archiveFiles, LinkedList<File> residualFiles) {
        if (type == 0) {
            files.addAll(mediaFiles);
            files.addAll(documentFiles);
        } else if (type == 1) {
            files.addAll(archiveFiles);
            files.addAll(residualFiles);
        }
        // Models are rebuilt from the combined list, each one unselected, in the order the groups
        // were appended.
        cleanUpModels.clear();
        for (File f : files) {
            cleanUpModels.add(new CleanUpUiModel(f.getName(), f.getAbsolutePath(), f.length(), f.lastModified(), false));
        }
        // Posted to fileList because this runs in the TaskRunner task.
        if (cleanUpModels.isEmpty()) {
            fileList.post(this::showEmpty);
        } else {
            fileList.post(this::showList);
        }
    }

    static public PictureCleanFragment newInstance(String category, int type) {
        return new PictureCleanFragment(category, type);
    }

    /**
     * Only records a click event; the deletion itself starts in onDeleteConfirmed.
     */
    @Override
    public void onDeleteRequested() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onDeleteConfirmed() {
        // Without picture authorization, the request is made and nothing is deleted; the user has
        // to confirm again after granting it.
        if (!AppAuthUtils.isPictureAuthorized(requireContext())) {
            AppAuthUtils.requestPictureAuthorization(requireContext());
        } else {
            showLoading();
            deleteSelectedFilesAsync();
        }
    }

    @Override
    public void onSaveRequested() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies the same authorization gate as onDeleteConfirmed, then copies the selected files to
     * the chosen path with saveFilesToAsync while loading is shown.
     */
    @Override
    public void onSavePathChosen(String path) {
        if (!AppAuthUtils.isPictureAuthorized(requireContext())) {
            AppAuthUtils.requestPictureAuthorization(requireContext());
        } else {
            showLoading();
            saveFilesToAsync(path);
        }
    }

    /**
     * The event payload carries type rather than category. Code 4010 is posted when no items
     * remain and 4009 otherwise.
     */
    @Override
    public void onDeleteResult(Pair<Integer, Long> deleteResult) {
        Long freeSpace = deleteResult.second;
        if (cleanUpModels.isEmpty()) {
            EventBus.getDefault().post(new IndexedPair<>(4010, new Pair<>(type, freeSpace)));
        } else {
            EventBus.getDefault().post(new IndexedPair<>(4009, new Pair<>(type, freeSpace)));
        }
    }

    /**
     * Queues updateFiles with the given groups and does not clear files itself.
     */
    public final void loadFileGroups(LinkedList<File> mediaFiles,
                                     LinkedList<File> documentFiles,
                                     LinkedList<File> archiveFiles,
                                     LinkedList<File> residualFiles) {
        TaskRunner.execute(() -> updateFiles(mediaFiles, documentFiles, archiveFiles, residualFiles));
    }

    @Override
    public void loadFiles() {
        // Resolve the category by hash first, then by the decoded name
        String category = this.category;
        int categoryIndex = -1;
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
        // Here the category only picks the suggestion text and whether the save button is hidden
        // (indices 3 and 4). An unmatched category throws before any file loading starts.
        switch (categoryIndex) {
            case 0:
                deleteSuggest.setText(getString(R.string.clean_suggestion,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));
                break;
            case 1:
                deleteSuggest.setText(getString(R.string.clean_suggestion,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));
                break;
            case 2:
                deleteSuggest.setText(getString(R.string.clean_suggestion,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));
                break;
            case 3:
                deleteSuggest.setText(getString(R.string.clean_suggestion,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));
                saveTo.setVisibility(View.GONE);
                break;
            case 4:
                deleteSuggest.setText(getString(R.string.clean_suggestion,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ));
                saveTo.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + this.category);
        }
        RecyclerView.LayoutManager layoutManager;
        // All four groups are fetched whatever the type; updateFiles later keeps two of them.
        LinkedList<File> mediaFiles = CacheSizeCalculator.getInstance().getMediaFiles();
        LinkedList<File> documentFiles = CacheSizeCalculator.getInstance().getDocumentFiles();
        LinkedList<File> archiveFiles = CacheSizeCalculator.getInstance().getArchiveFiles();
        LinkedList<File> residualFiles = CacheSizeCalculator.getInstance().getResidualFiles();
        // Cleared here, before the task is queued, because updateFiles only appends.
        files.clear();
        loadFileGroups(mediaFiles, documentFiles, archiveFiles, residualFiles);
        fileList.setItemAnimator(null);
        // The layout is always a four-column grid with spacing, whatever the category.
        layoutManager = new GridLayoutManager(requireContext(), 4);
        fileList.setLayoutManager(layoutManager);
        fileList.addItemDecoration(new SpaceItemDecoration(4, requireContext().getResources().getDimensionPixelSize(R.dimen.grid_spacing), false));
        // The adapter receives a fixed decoded label rather than this.category.
        adapter = new CleanUpAdapter(cleanUpModels, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fileList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
