/*
 * Supplies IMCleanFragment with the JunkScanner singleton as its file source and gates deleting
 * and saving on isQqAuthorized. The base loadFiles calls loadDataSource to get the scanner, and
 * getSuggestLabel returns the qq_suggest_label text used for the residual-file category. Delete
 * and save requests are only tracked. The confirmed actions request authorization when it is
 * missing, and otherwise show loading and start the base class's asynchronous work.
 */
package com.welvavio.ql.ui.fragment.cleanup;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import app.text.StringDecoder;
import app.clean.scan.JunkScanner;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

public class QQCleanFragment extends IMCleanFragment {

    public QQCleanFragment(String category, int type) {
        super(category, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDeleteRequested() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onDeleteConfirmed() {
        // Without authorization, the request is made and the action is dropped until the user
        // confirms again.
        if (!AppAuthUtils.isQqAuthorized(requireContext())) {
            AppAuthUtils.requestQqAuthorization(requireContext());
        } else {
            showLoading();
            deleteSelectedFilesAsync();
        }
    }

    @Override
    public void onSaveRequested() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }



    @Override
    public void onSavePathChosen(String path) {
        if (!AppAuthUtils.isQqAuthorized(requireContext())) {
            AppAuthUtils.requestQqAuthorization(requireContext());
        } else {
            showLoading();
            saveFilesToAsync(path);
        }
    }
    @Override
    public String getSuggestLabel() {
        return getString(R.string.qq_suggest_label);
    }

    @Override
    public void loadDataSource() {
        dataSource = JunkScanner.getInstance();
    }
}
