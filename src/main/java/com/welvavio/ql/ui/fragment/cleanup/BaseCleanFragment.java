/*
 * Shows a list of cleanup candidates, lets the user select some of them, and copies or deletes
 * that selection after a confirmation dialog. Subclasses fill cleanUpModels in loadFiles and
 * implement the save and delete callbacks. Background work runs on TaskRunner, and its results
 * come back as EventBus events on the main thread. Selection state lives in each CleanUpUiModel,
 * and the handlers rebuild the bottom bar from that list: the delete button and save link are
 * enabled only while some model is selected. The fragment stays registered with EventBus from
 * initView until onDestroy.
 */
package com.welvavio.ql.ui.fragment.cleanup;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.custom.dynamic.uicomponents.BaseDialogFragment;
import com.custom.dynamic.uicomponents.model.DialogUiModel;
import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseFragment;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.CleanUpUiModel;

import java.io.File;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import androidx.core.util.Pair;

import ui.dialog.alert.builder.DialogBuilder;
import ui.dialog.alert.builder.DialogHelper;
import ui.dialog.alert.builder.model.DialogStyle;
import ui.dialog.alert.builder.model.DialogAction;
import app.text.StringDecoder;
import app.ui.adapter.CleanUpAdapter;
import app.clean.scan.WXJunkScanner;
import app.cleaner.junk.TaskRunner;
import app.pair.IndexedPair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCleanFragment extends BaseFragment {
    @BindView(R.id.fileList)
    public RecyclerView fileList;
    @BindView(R.id.noContentContainer)
    public LinearLayout noContentContainer;
    @BindView(R.id.bottomActionContainer)
    public LinearLayout bottomActionContainer;
    @BindView(R.id.delete_suggest)
    public TextView deleteSuggest;
    @BindView(R.id.saveTo)
    public TextView saveTo;
    @BindView(R.id.delete_button)
    public Button deleteButton;
    @BindView(R.id.select_all)
    public CheckBox selectAll;
    /**
     * Backs both the adapter and all selection logic; selected entries are removed from it after a
     * delete event, and the adapter is then given this same list again.
     */
    public List<CleanUpUiModel> cleanUpModels = new LinkedList<>();
    public List<File> files = new LinkedList<>();
    public CleanUpAdapter adapter;
    /**
     * Chooses the save target in onBottomClick; a value matching none of the compared strings
     * makes the save click throw IllegalArgumentException.
     */
    public final String category;
    public final int type;

    public BaseCleanFragment(String category, int type) {
        this.category = category;
        this.type = type;
    }

    public abstract void loadFiles();

    /**
     * Registers with EventBus here so the copy, delete and selection events below reach this
     * fragment; onDestroy undoes it. The select-all box gets its listener here because the view
     * binding attaches none to it.
     */
    @Override
    public void initView() {
        showLoading();
        EventBus.getDefault().register(this);
        selectAll.setOnClickListener(this::toggleSelectAll);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_cleanup;
    }

    /**
     * Both bound views land here through the view binding, and the switch on the view id picks the
     * save or delete flow.
     */
    @OnClick({R.id.delete_button, R.id.saveTo})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.saveTo: {
                PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Target directory depends on the fragment's category
                String saveTo;
                // The first two category values share one save target, and the third has its own.
                if (this.category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || this.category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    saveTo = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (this.category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    saveTo = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.category);
                }

                DialogBuilder saveDialogBuilder = DialogBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
                saveDialogBuilder.setTitle(R.mipmap.ic_launcher);
                DialogHelper saveDialogContent = DialogHelper.create();
                saveDialogContent.addText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), saveTo));
                saveDialogBuilder.setContent(saveDialogContent);
                // The dialog cannot be cancelled, so it closes only through an action; only
                // POSITIVE runs the callbacks, onSaveRequested before onSavePathChosen with the
                // chosen target.
                saveDialogBuilder.setCancelable(false);
                saveDialogBuilder.setOnActionListener(action -> {
                    if (action == DialogAction.POSITIVE) {
                        onSaveRequested();
                        onSavePathChosen(saveTo);
                    }
                });
                BaseDialogFragment<DialogUiModel> saveDialog = saveDialogBuilder.build();
                saveDialog.show(requireFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));

                break;
            }
            case R.id.delete_button: {
                DialogBuilder deleteDialogBuilder = DialogBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deleteDialogBuilder.setTitle(R.mipmap.ic_launcher);
                DialogHelper deleteDialogContent = DialogHelper.create();
                deleteDialogContent.addText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                deleteDialogBuilder.setContent(deleteDialogContent);
                deleteDialogBuilder.setPositiveStyle(DialogStyle.FRAMEWORK_DIALOG_POSITIVE_RED);
                // As with saving, only POSITIVE proceeds, calling onDeleteRequested before
                // onDeleteConfirmed; the positive action uses the red style.
                deleteDialogBuilder.setCancelable(false);
                deleteDialogBuilder.setOnActionListener(action -> {
                    if (action == DialogAction.POSITIVE) {
                        onDeleteRequested();
                        onDeleteConfirmed();
                    }
                });
                BaseDialogFragment<DialogUiModel> deleteDialog = deleteDialogBuilder.build();
                deleteDialog.show(requireFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Computes the selected total off the main thread; the result is applied back through
     * updateDeleteButtonText.
     */
    public final void refreshSelectionAsync() {
        TaskRunner.execute(this::refreshDeleteSize);
    }

    /**
     * Sums getFileSize over selected models only: two selected models of 1000 and 2500 bytes plus
     * an unselected one of 400 give 3500, and no selection gives 0. The total is posted to
     * deleteButton so its text is set on the UI thread.
     */
    private void refreshDeleteSize() {
        long size = 0;
        for (CleanUpUiModel model : cleanUpModels) {
            if (model.isSelected())
                size = size + model.getFileSize();
        }
        final long s = size;
        deleteButton.post(() -> updateDeleteButtonText(s));
    }

    /**
     * Copies the box's new checked state into every model, then refreshes the size and the
     * adapter; on an empty list only the size refresh (to 0) and the adapter update take place.
     */
    private void toggleSelectAll(View view) {
        for (CleanUpUiModel model : cleanUpModels) {
            model.setSelected(selectAll.isChecked());
        }
        refreshSelectionAsync();
        adapter.setItems(cleanUpModels);
    }

    /**
     * Runs the copy on TaskRunner; completion is reported by the onItemCopied event, not by a
     * return value.
     */
    public void saveFilesToAsync(String dest) {
        TaskRunner.execute(() -> saveSelectedTo(dest));
    }

    public abstract void onSaveRequested();

    public abstract void onSavePathChosen(String dest);

    public abstract void onDeleteRequested();

    public abstract void onDeleteConfirmed();

    public abstract void onDeleteResult(Pair<Integer, Long> deletedFiles);

    private void saveSelectedTo(String dest) {
        // requireContext throws if the fragment is detached when the task runs; the application
        // context is what gets passed to the background copy, along with the full model list and
        // the destination.
        Context context = requireContext().getApplicationContext();
        WXJunkScanner.getInstance().copyFiles(context, cleanUpModels, dest);
    }

    public void deleteSelectedFilesAsync() {
        TaskRunner.execute(this::deleteSelectedFiles);
    }

    private void deleteSelectedFiles() {
        WXJunkScanner.getInstance().deleteFiles(cleanUpModels);
    }


    /**
     * Unregisters first so no event is handled during teardown, then cancels pending background
     * tasks.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        TaskRunner.cancelAll();
        super.onDestroy();
    }

    /**
     * Handles only events with index 7001, and only while the user-visible hint is set, so other
     * registered fragments ignore them; the pair carries the path and the copied count shown in a
     * long toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemCopied(IndexedPair<String, Integer> event) {
        if (event.getIndex() == 7001 && getUserVisibleHint()) {
            Pair<String, Integer> pair = event.getPair();
            String path = pair.first;
            int copiedItems = pair.second;
            hideLoading();
            Toast.makeText(requireContext(),
                    copiedItems + StringDecoder.decode(new byte[]{}, new byte[]{}) + path
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * Handles index 7002 events while visible: every selected model is removed from the list
     * whatever count the event reports, the adapter is refreshed, and the empty state is shown if
     * nothing is left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemDeleted(IndexedPair<Integer, Long> event) {
        if (event.getIndex() == 7002 && getUserVisibleHint()) {
            hideLoading();
            Iterator<CleanUpUiModel> iterator = cleanUpModels.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isSelected()) {
                    iterator.remove();
                }
            }
            adapter.setItems(cleanUpModels);
            if (cleanUpModels.isEmpty()) {
                // Posted to the list's queue, so it runs after this handler returns.
                fileList.post(() -> showNoContent());
            }
            Pair<Integer, Long> deleteResult = event.getPair();

            Toast toast;
            int deletedFileCount = deleteResult.first;
            // A count of zero or less picks the message without a number; otherwise the count is
            // put in front of the message.
            if (deletedFileCount <= 0) {
                toast = Toast.makeText(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(requireContext(), deletedFileCount + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG);
            }
            toast.show();
            // Every selected model was just removed, so selected ends false and both actions are
            // disabled and the label reset; unselected is true for any remaining model. For
            // example, 5 models with 2 selected leave 3, the button disabled and select-all
            // unchecked, while deleting all 5 leaves select-all checked.
            boolean selected = false;
            for (CleanUpUiModel model : cleanUpModels) {
                if (model.isSelected()) {
                    selected = true;
                    break;
                }
            }
            boolean unselected = false;
            for (CleanUpUiModel model : cleanUpModels) {
                if (!model.isSelected()) {
                    unselected = true;
                    break;
                }
            }
            deleteButton.setEnabled(selected);
            if (!selected)
                deleteButton.setText(requireContext().getString(R.string.delete));
            saveTo.setEnabled(selected);
            saveTo.setTextColor(selected ? getResources().getColor(R.color.textColorPrimary) : getResources().getColor(R.color.gray_500));
            selectAll.setChecked(!unselected);
            // The subclass hook runs last, after the list and the bottom bar are updated.
            onDeleteResult(deleteResult);
        }
    }

    /**
     * Takes a raw IndexedPair and filters by index 6003; the size label is recomputed in the
     * background, while the enabled states and the select-all box are set here at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemSelectChanged(IndexedPair event) {
        if (event.getIndex() == 6003 && getUserVisibleHint()) {
            refreshSelectionAsync();
            boolean selected = false;
            for (CleanUpUiModel model : cleanUpModels) {
                if (model.isSelected()) {
                    selected = true;
                    break;
                }
            }
            boolean unselected = false;
            for (CleanUpUiModel model : cleanUpModels) {
                if (!model.isSelected()) {
                    unselected = true;
                    break;
                }
            }
            deleteButton.setEnabled(selected);
            saveTo.setEnabled(selected);
            saveTo.setTextColor(selected ? getResources().getColor(R.color.textColorPrimary) : getResources().getColor(R.color.gray_500));
            selectAll.setChecked(!unselected);
        }
    }

    /**
     * loadFiles runs only after super.onViewCreated has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFiles();
    }

    /**
     * Hides the list and the bottom bar and shows the placeholder; nothing in this class reverses
     * it.
     */
    private void showNoContent() {
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A non-zero size is combined with the delete label through a pattern, the short-form size
     * upper-cased; zero falls back to the plain label.
     */
    private void updateDeleteButtonText(long size){
        if (size != 0) {
            deleteButton.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    requireContext().getString(R.string.delete),
                    Formatter.formatShortFileSize(requireContext(), size).toUpperCase()));
        } else {
            deleteButton.setText(requireContext().getString(R.string.delete));
        }
    }
}
