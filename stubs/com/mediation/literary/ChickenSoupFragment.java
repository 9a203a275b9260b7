// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.mediation.literary;

import com.tools.base.ToolScreenStandIn;

public class ChickenSoupFragment extends ToolScreenStandIn {
}
