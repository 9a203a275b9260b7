// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.youxiangdaziban.garbagesort;

import com.tools.base.ToolScreenStandIn;

public class GarbageSortFragment extends ToolScreenStandIn {
}
