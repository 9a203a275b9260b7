// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.tools.sleepaid;

import com.tools.base.ToolScreenStandIn;

public class SleepAidFragment extends ToolScreenStandIn {
}
