/*
 * Builds the cleanup fragments for a pager: count pages, each made by one fragment class picked by
 * type and given the shared argument and its own page index.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.text.StringDecoder;

import com.welvavio.ql.ui.fragment.cleanup.IMCleanFragment;
import com.welvavio.ql.ui.fragment.cleanup.QQCleanFragment;
import com.welvavio.ql.ui.fragment.cleanup.WXCleanFragment;

public class CleanPagerAdapter extends FragmentPagerAdapter {
  public int count;
  public int type;
  public String argument;

  public CleanPagerAdapter(FragmentManager fm, int count, int type, String argument) {
    super(fm);
    this.count = count;
    this.type = type;
    this.argument = argument;
  }

  @Override
  public IMCleanFragment getItem(int position) {
    IMCleanFragment fragment;
    // Type 0 builds WXCleanFragment and type 1 builds QQCleanFragment. Any other type throws an
    // IllegalArgumentException whose message includes the type value.
    switch (type) {
      case 0:
        fragment = new WXCleanFragment(argument, position);
        break;
      case 1:
        fragment = new QQCleanFragment(argument, position);
        break;
      default:
        throw new IllegalArgumentException(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + type + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
    }
    return fragment;
  }

  @Override
  public int getCount() {
    // The page count is fixed at construction and never changes with type.
    return count;
  }
}
