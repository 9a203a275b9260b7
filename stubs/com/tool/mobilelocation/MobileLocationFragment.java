// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.tool.mobilelocation;

import com.tools.base.ToolScreenStandIn;

public class MobileLocationFragment extends ToolScreenStandIn {
}
