// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.tools.nous;

import com.tools.base.ToolScreenStandIn;

public class NousFragment extends ToolScreenStandIn {
}
