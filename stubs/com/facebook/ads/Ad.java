// Plain stand-in for the audience network's Ad (short name a_2).
package com.facebook.ads;

public interface a_2 {
}
