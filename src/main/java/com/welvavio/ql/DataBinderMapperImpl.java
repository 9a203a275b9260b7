package com.welvavio.ql;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import k.m.d;
import k.m.e;

import app.text.StringDecoder;

public class DataBinderMapperImpl extends d {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<d> a() {
    ArrayList<d> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.locker.app.security.applocker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(e bindingComponent, View view, int layoutId) {
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    } else {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        switch (layoutId) {
        default:
          return null;
      }

      }
    }
  }
  @Override
  public ViewDataBinding c(e bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    if((views[0]).getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }
}
