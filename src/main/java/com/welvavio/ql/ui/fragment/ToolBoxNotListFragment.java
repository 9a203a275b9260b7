/*
 * Toolbox page that opens ToolsBoxActivity from four tappable entries, each passing its own
 * decoded flag string. onViewCreated wires each entry's click to a static helper. Each helper
 * calls openToolsBox, which puts the flag into the intent as a String extra under a decoded key.
 * The activity receives only that one extra, so the flag alone tells it which entry was tapped.
 */
package com.welvavio.ql.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvavio.ql.R;
import com.welvavio.ql.ui.activity.ToolsBoxActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.text.StringDecoder;

/**
 * 工具箱页面，并非列表。
 */
public final class ToolBoxNotListFragment extends Fragment {

        /**
         * LinkedHashMap keeps insertion order; the map is emptied in onDestroyView so it holds no
         * views past the view's lifetime.
         */
        public Map<Integer, View> notListViews = new LinkedHashMap<Integer, View>();

        /**
         * The static helpers take the fragment explicitly; the only thing that differs between
         * them is the flag given to openToolsBox.
         */
        public static final void onCheckResourcesClick(ToolBoxNotListFragment fragment, View v) {
                fragment.openToolsBox(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public static final void onBatteryClick(ToolBoxNotListFragment fragment, View v) {
                fragment.openToolsBox(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public static final void onDeviceCallClick(ToolBoxNotListFragment fragment, View v) {
                fragment.openToolsBox(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public static final void onExpressDeliveryClick(ToolBoxNotListFragment fragment, View v) {
                fragment.openToolsBox(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * clear properties
         */
        public void clearViews() {
                notListViews.clear();
        }

        public final void openToolsBox(String flag) {
                // getContext() needs the fragment attached, as it is while its own views receive
                // clicks.
                Intent intent = new Intent(getContext(), ToolsBoxActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
                startActivity(intent);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                return inflater.inflate(R.layout.self_select_fragment_layout, container, false);
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                clearViews();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                // Listeners are attached here because the views exist only after onCreateView has
                // inflated the layout; each lambda passes this fragment to its helper.
                view.findViewById(R.id.ll_check_resources_new).setOnClickListener(v -> onCheckResourcesClick(this, v));
                view.findViewById(R.id.ll_batteru).setOnClickListener(v -> onBatteryClick(this, v));
                view.findViewById(R.id.ll_devicecall).setOnClickListener(v -> onDeviceCallClick(this, v));
                view.findViewById(R.id.ll_express_delivery).setOnClickListener(v -> onExpressDeliveryClick(this, v));
        }
}
