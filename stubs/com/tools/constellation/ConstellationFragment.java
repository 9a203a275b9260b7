// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.tools.constellation;

import com.tools.base.ToolScreenStandIn;

public class ConstellationFragment extends ToolScreenStandIn {
}
