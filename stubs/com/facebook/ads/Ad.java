// Plain stand-in for the audience network's Ad.
package com.facebook.ads;

public interface Ad {
}
