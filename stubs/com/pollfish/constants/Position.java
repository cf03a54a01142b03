// Stand-in for Pollfish's survey indicator positions.
package com.pollfish.constants;

public enum Position {
    MIDDLE_RIGHT
}
