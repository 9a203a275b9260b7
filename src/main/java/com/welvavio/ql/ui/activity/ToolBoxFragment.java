/*
 * Shows a two-column grid of tool entries inside a RecyclerView. onCreateView inflates the layout,
 * then onViewCreated finds the RecyclerView, stores it through the setter and calls loadToolItems.
 * loadToolItems pairs each name with the icon at the same index and hands the list to a
 * ToolBoxAdapter. The RecyclerView must be stored before loadToolItems runs, because the getter
 * throws while the field is still null.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.ToolBoxItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.text.StringDecoder;
import ui.tools.ToolBoxAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 我的工具片段
 */
public final class ToolBoxFragment extends Fragment {

    /**
     * Stays null until onViewCreated assigns it, so code should read it through the getter, which
     * turns the null state into an exception.
     */
    public RecyclerView recyclerViewtoolbox;
    // 视图缓存
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // 清除视图缓存的函数
    public void clearViewCache() {
        // Called from onDestroyView, so the cache is emptied each time the fragment's view is torn
        // down.
        viewCache.clear();
    }

    public final RecyclerView getRecyclerViewtoolbox() {
        RecyclerView recyclerView = recyclerViewtoolbox;
        if (recyclerView != null) {
            return recyclerView;
        }
        // The Kotlin Intrinsics helper throws here when the view has not been bound yet, for
        // example if loadToolItems is called before onViewCreated.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Never reached, since the call above always throws; it only gives the method a
        // terminating statement.
        throw null;
    }

    public final void loadToolItems() {
        List toolNames = CollectionsKt.listOf(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Icons are matched to names by position, so this list must hold at least as many entries
        // as toolNames; index 0 pairs the first name with ic_my_tool1.
        List toolIcons = CollectionsKt.listOf(Integer.valueOf(R.drawable.ic_my_tool1), Integer.valueOf(R.drawable.ic_my_tool2), Integer.valueOf(R.drawable.ic_my_tool3),
                Integer.valueOf(R.drawable.ic_my_tool4), Integer.valueOf(R.drawable.ic_my_tool5), Integer.valueOf(R.drawable.ic_my_tool6));
        // 获取带 Context 的上下文
        Context requireContext = requireContext();

        // 使用 GridLayoutManager 来设置每行两个小部件
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext, 2);
        // With two spans, the six items fill three rows.
        getRecyclerViewtoolbox().setLayoutManager(gridLayoutManager);

        ArrayList items = new ArrayList();
        for (int i = 0; i < toolNames.size(); i++) {
            String name = (String) toolNames.get(i);
            // The loop is bounded by toolNames, so a shorter icon list would throw
            // IndexOutOfBoundsException at this get.
            int icon = ((Number) toolIcons.get(i)).intValue();
            items.add(new ToolBoxItem(name, icon));
        }
        // 获取带 Context 的上下文
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // adapter always receives a usable Context here.
        ToolBoxAdapter toolBoxAdapter = new ToolBoxAdapter(items, requireContext2);
        getRecyclerViewtoolbox().setAdapter(toolBoxAdapter);
    }

    public final void setRecyclerViewtoolbox(RecyclerView recyclerView) {
        // A null argument is rejected with an exception before the field is overwritten.
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.recyclerViewtoolbox = recyclerView;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false, so the fragment manager adds the view to the container rather
        // than the inflater.
        return layoutInflater.inflate(R.layout.fragment_toolbox, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, bundle);
        // The inflated layout must contain recyclerViewToolBox; if it is absent, the check below
        // throws before the cast.
        View findViewById = view.findViewById(R.id.recyclerViewToolBox);
        Intrinsics.checkNotNullExpressionValue(findViewById,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        setRecyclerViewtoolbox((RecyclerView) findViewById);
        // Runs only after the setter, which is the order the getter requires.
        loadToolItems();
    }
}
