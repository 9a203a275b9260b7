// Stand-in for another program's tool screen: a plain fragment that shows its class's name.
package com.tools.weather;

import com.tools.base.ToolScreenStandIn;

public class WeatherFragment extends ToolScreenStandIn {
}
