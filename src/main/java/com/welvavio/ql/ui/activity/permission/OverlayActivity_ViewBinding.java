/*
 * Binds an OverlayActivity's views from an inflated layout. It puts the list, the action button
 * and the title into the activity's fields, and it sends clicks on the action and back buttons to
 * the activity's one onClick handler. The constructor must run after the layout is inflated,
 * because every lookup is a required lookup by resource id. The two clickable views are also kept
 * in public fields of this binding.
 */
package com.welvavio.ql.ui.activity.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

public class OverlayActivity_ViewBinding implements Unbinder
{


    public OverlayActivity_ViewBinding(final OverlayActivity target, View source)
    {
        // findRequiredViewAsType finds the view by id and casts it to the given class; the string
        // argument is only the description used in the error raised when the view is absent.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.conductBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The button is first found as a plain View so that the same reference can take a click
        // listener below, then cast separately for the typed field.
        target.conductBtn = Utils.castView(view,R.id.conductBtn, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatButton.class);
        conductButtonView = view;
        // The debouncing listener lets one tap call onClick only once, even on a rapid double tap;
        // the activity tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
       target.title = Utils.findRequiredViewAsType(source, R.id.title, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
       // The back button is never stored on the activity; its click is only forwarded, to the same
       // onClick as the action button.
       view = Utils.findRequiredView(source, R.id.backBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {


    }

    public View conductButtonView;
    public View backButtonView;

}
